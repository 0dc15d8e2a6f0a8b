/*
 * Supplies fixed sample values for IProfileViewModel and for the IBaseViewModel members, so a
 * screen built on the interface has something to read. Members written with a get() body build a
 * new MutableStateFlow on every read, so two reads never share an instance and nothing written to
 * one reaches the other. Members initialised with = hold a single flow for the object's lifetime.
 */
package es.lorravio.momo.features.editcustomer.viewmodel.mock

import androidx.lifecycle.MutableLiveData
import es.lorravio.momo.data.model.request.DirectionDTO
import es.lorravio.momo.features.editcustomer.view.composable.AddressType
import es.lorravio.momo.features.editcustomer.viewmodel.interfaces.IProfileViewModel
import es.lorravio.momo.features.home.model.ProfileInfo
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class MockProfileViewModel : IProfileViewModel {
    override val cancelEmailUpdateSuccess: StateFlow<Boolean?>
        get() {
            TODO("Not yet implemented")
        }
    /**
     * One sample profile holding a single address whose residence, postal and fiscal flags are all
     * false, plus contact fields and verification and level values given as plain strings.
     */
    override val profileInfo: StateFlow<ProfileInfo?>
        get() = MutableStateFlow(
            ProfileInfo(
                listOf(
                    DirectionDTO(
                        via = "Calle Falsa",
                        numero = "123",
                        datosAdicionales = "Armario",
                        codigoPostal = "25874",
                        localidad = "Narnia",
                        pais = "Fantasia",
                        residencia = false,
                        postal = false,
                        fiscal = false,
                        codigoProvincia = "codigoProvincia",
                        codigoPais = "codigoPais"
                    )
                ),
                email = "email@sample.example",
                movil = "666555444",
                telefonoMovilVerificado = "S",
                nivelKYC = "1"
            )
        )
    /**
     * A leading placeholder pair with an empty code followed by five name-to-code pairs, six
     * entries in all. The non-null type narrows the interface's nullable one, which Kotlin allows
     * for a val override.
     */
    override val listOfCountries: StateFlow<List<Pair<String, String>>>
        get() = MutableStateFlow(
            listOf(
                "País" to ""
            ) + listOf(
                "Afganistán" to "AF",
                "Albania" to "AL",
                "Alemania" to "DE",
                "Andorra" to "AD",
                "Angola" to "AO"
            )
        )
    /**
     * These stored flows are created once, so a value set through their MutableStateFlow type
     * stays visible to every collector.
     */
    override val selectedCountry = MutableStateFlow("es" to "España")
    override val firstAddress = MutableStateFlow(DirectionDTO())
    override val selectedFirstAddressCountry = MutableStateFlow("" to "")
    /**
     * The explicit nullable type argument lets null be assigned later. Without it the flow would
     * be inferred as non-null DirectionDTO, which still satisfies the interface's covariant
     * StateFlow but refuses null.
     */
    override val secondAddress = MutableStateFlow<DirectionDTO?>(DirectionDTO())
    override val selectedSecondAddressCountry = MutableStateFlow("" to "")
    override val thirdAddress = MutableStateFlow<DirectionDTO?>(DirectionDTO())
    override val selectedThirdAddressCountry = MutableStateFlow("" to "")
    override val showSecondAddress = MutableStateFlow(false)
    override val showThirdAddress = MutableStateFlow(false)
    /**
     * Declared as StateFlow, so code holding this class cannot set the type through this property,
     * unlike the neighbouring flows typed as MutableStateFlow.
     */
    override val addressType: StateFlow<AddressType> = MutableStateFlow(AddressType.RESIDENCE)
    /**
     * Getter-based like profileInfo: each access returns a fresh flow starting at false, so an
     * update is never observed.
     */
    override val emailUpdateSuccess: StateFlow<Boolean?>
        get() = MutableStateFlow(false)
    override val addressUpdateSuccess: StateFlow<Boolean?>
        get() = MutableStateFlow(false)
    override fun updateSelectedCountry(country: Pair<String, String>) {
        TODO("Not yet implemented")
    }

    override fun updateShowSecondAddress(value: Boolean) {
        TODO("Not yet implemented")
    }

    override fun updateShowThirdAddress(value: Boolean) {
        TODO("Not yet implemented")
    }

    override fun updateAddressType(value: AddressType) {
        TODO("Not yet implemented")
    }

    override fun updateAddressField(addressIndex: Int, field: String, value: String) {
        TODO("Not yet implemented")
    }

    override fun updateAddressField(addressIndex: Int, value: Pair<String, String>) {
        TODO("Not yet implemented")
    }

    override fun editAddress(codSca: String?) {
        TODO("Not yet implemented")
    }

    override fun editEmail(newEmail: String, emailConfirmation: String, codSca: String?) {
        TODO("Not yet implemented")
    }

    override fun cancelEditEmail() {
        TODO("Not yet implemented")
    }

    override fun updateAddress(
        address: DirectionDTO,
        addressType: AddressType
    ) {
        TODO("Not yet implemented")
    }

    // IBaseViewModel Implementation
    override val loadingState = MutableStateFlow(false)
    /**
     * The no-network flag uses LiveData while the loading flag above uses StateFlow, so observers
     * of this base state need both mechanisms; both start false.
     */
    override val noNetworkState = MutableLiveData(false)
    override fun onNoNetworkScreenDismiss() {
        TODO("Not yet implemented")
    }

    /**
     * Error content starts empty, with an icon value of 0 and a blank title and message. No member
     * of this class writes to these flows afterwards.
     */
    override val genericErrorIcon = MutableStateFlow(0)
    override val genericErrorTitle = MutableStateFlow("")
    override val genericErrorMessage = MutableStateFlow("")
    override val showGenericErrorModal = MutableLiveData(false)
    override fun onGenericErrorModalClose() {
        TODO("Not yet implemented")
    }

    override fun onGenericOTPModal(codSca: String?) {
        TODO("Not yet implemented")
    }

    override fun isInvalidSCAError(error: Throwable): Boolean {
        TODO("Not yet implemented")
    }

    override fun onGenericOTPModalCanceled() {
        TODO("Not yet implemented")
    }

    /**
     * The OTP modal text starts blank, and its visibility and loading flags start false. No member
     * of this class writes them.
     */
    override val OTPModalTitle = MutableLiveData("")
    override val OTPModalDescriptionDetail = MutableLiveData("")
    override val showOTPModal = MutableLiveData(false)
    override val showOTPModalLoading = MutableStateFlow(false)
}
