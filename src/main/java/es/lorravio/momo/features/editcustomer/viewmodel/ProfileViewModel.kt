/*
 * Backs the profile editing screen, covering up to three address drafts with their country
 * choices, an email change and the cancellation of a pending email change, all exposed as
 * StateFlows. The screen pushes edits in through updateAddress, updateAddressField and the show
 * toggles, then calls editAddress or editEmail. Those record the pending operation and pass the
 * request to the inherited makeApiCall with requireOTP set. When the OTP modal completes,
 * onGenericOTPModal runs the pending operation again with the SCA code. Success sets a flag and
 * asks the session to reload the profile, and profileInfo mirrors session.customerData from init
 * onward.
 */
package es.lorravio.momo.features.editcustomer.viewmodel

import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import es.lorravio.momo.R
import es.lorravio.momo.core.base.viewmodel.BaseLoggedViewModel
import es.lorravio.momo.core.model.Session
import es.lorravio.momo.data.model.request.DirectionDTO
import es.lorravio.momo.data.model.response.toProfileInfo
import es.lorravio.momo.data.repository.profile.ProfileOperationType
import es.lorravio.momo.data.source.local.StaticFields
import es.lorravio.momo.data.usecase.CancelModifyCustomerEmailUseCase
import es.lorravio.momo.data.usecase.GetAPIFieldsPublicAndPrivateUseCase
import es.lorravio.momo.data.usecase.ModifyCustomerAddressUseCase
import es.lorravio.momo.data.usecase.ModifyCustomerEmailUseCase
import es.lorravio.momo.data.usecase.TokenRefreshUseCase
import es.lorravio.momo.features.editcustomer.view.composable.AddressType
import es.lorravio.momo.features.editcustomer.viewmodel.interfaces.IProfileViewModel
import es.lorravio.momo.features.home.model.ProfileInfo
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class ProfileViewModel @Inject constructor(
    private val modifyCustomerAddressUseCase: ModifyCustomerAddressUseCase,
    private val modifyCustomerEmailUseCase: ModifyCustomerEmailUseCase,
    private val cancelModifyCustomerEmailUseCase: CancelModifyCustomerEmailUseCase,
    private val getAPIFieldsPublicAndPrivateUseCase: GetAPIFieldsPublicAndPrivateUseCase,
    tokenRefreshUseCase: TokenRefreshUseCase, // ⬅️ pasa el caso de uso al base
    session: Session
) : BaseLoggedViewModel(tokenRefreshUseCase, session), IProfileViewModel {

    /**
     * Pending operation, read by onGenericOTPModal to decide what to run again once an SCA code
     * arrives; it is cleared on success and on any error other than an invalid SCA code.
     */
    private var updatingOperationType: ProfileOperationType? = null
    private var updatingEmail: String? = null
    private var updatingAddress: List<DirectionDTO>? = null


    private val _selectedCountry = MutableStateFlow(Pair("", ""))
    override val selectedCountry: StateFlow<Pair<String, String>> = _selectedCountry.asStateFlow()

    override fun updateSelectedCountry(country: Pair<String, String>) {
        _selectedCountry.value = country
    }

    private val _addressType = MutableStateFlow(AddressType.RESIDENCE)
    override val addressType: StateFlow<AddressType> = _addressType.asStateFlow()

    override fun updateAddressType(value: AddressType) {
        _addressType.value = value
    }

    private val _firstAddress = MutableStateFlow(
        DirectionDTO(
            via = "",
            numero = "",
            codigoPostal = "",
            localidad = "",
            codigoPais = ""
        )
    )
    override val firstAddress: StateFlow<DirectionDTO> = _firstAddress.asStateFlow()

    /**
     * Each country pair holds (country code, country name), as built in updateAddress; editAddress
     * reads only the first element, the code.
     */
    private val _selectedFirstAddressCountry = MutableStateFlow(Pair("", ""))
    override val selectedFirstAddressCountry: StateFlow<Pair<String, String>> =
        _selectedFirstAddressCountry.asStateFlow()

    private val _secondAddress = MutableStateFlow(DirectionDTO())
    override val secondAddress: StateFlow<DirectionDTO> =
        _secondAddress.asStateFlow()

    private val _selectedSecondAddressCountry = MutableStateFlow(Pair("", ""))
    override val selectedSecondAddressCountry: StateFlow<Pair<String, String>> =
        _selectedSecondAddressCountry.asStateFlow()

    private val _showSecondAddress = MutableStateFlow(false)
    override val showSecondAddress: StateFlow<Boolean> = _showSecondAddress.asStateFlow()

    override fun updateShowSecondAddress(value: Boolean) {
        _showSecondAddress.value = value
    }

    private val _showThirdAddress = MutableStateFlow(false)
    override val showThirdAddress: StateFlow<Boolean> = _showThirdAddress.asStateFlow()

    override fun updateShowThirdAddress(value: Boolean) {
        _showThirdAddress.value = value
    }

    private val _selectedThirdAddressCountry = MutableStateFlow(Pair("", ""))
    override val selectedThirdAddressCountry: StateFlow<Pair<String, String>> =
        _selectedThirdAddressCountry.asStateFlow()

    private val _thirdAddress = MutableStateFlow(DirectionDTO())
    override val thirdAddress: StateFlow<DirectionDTO> =
        _thirdAddress.asStateFlow()

    private val _addressUpdateSuccess = MutableStateFlow(false)
    override val addressUpdateSuccess: StateFlow<Boolean> = _addressUpdateSuccess

    private val _emailUpdateSuccess = MutableStateFlow(false)
    override val emailUpdateSuccess: StateFlow<Boolean> = _emailUpdateSuccess

    private val _cancelEmailUpdateSuccess = MutableStateFlow(false)
    override val cancelEmailUpdateSuccess: StateFlow<Boolean> = _cancelEmailUpdateSuccess

    private val _profileInfo = MutableStateFlow<ProfileInfo?>(null)
    override val profileInfo: StateFlow<ProfileInfo?> = _profileInfo

    /**
     * A mismatch only raises the generic error modal: no pending state is stored and no call is
     * made. A null codSca is sent as an empty string, which is the case on the first attempt
     * before any OTP is entered.
     */
    override fun editEmail(newEmail: String, emailConfirmation: String, codSca: String?) {
        if (newEmail != emailConfirmation) {
            _genericErrorTitle.value = "Datos incorrectos"
            _genericErrorMessage.value = "Los emails no coinciden."
            _showGenericErrorModal.value = true
            return
        }

        // Stored before the call so that onGenericOTPModal can repeat this request with the same
        // email once an SCA code arrives.
        updatingEmail = newEmail
        updatingOperationType = ProfileOperationType.UPDATE_EMAIL

        makeApiCall(
            { modifyCustomerEmailUseCase.execute(newEmail, codSca ?: "") },
            {
                updatingEmail = null
                updatingOperationType = null
                _emailUpdateSuccess.value = true
                session.setReloadProfile(true)
            },
            { editEmailError(it) },
            requireOTP = true
        )
    }

    /**
     * On success it clears the same pending email state that editEmail sets, and failures go
     * through editEmailError.
     */
    override fun cancelEditEmail() {
        // No requireOTP here, unlike editEmail and editAddress.
        makeApiCall(
            { cancelModifyCustomerEmailUseCase.execute() },
            {
                updatingEmail = null
                updatingOperationType = null
                _cancelEmailUpdateSuccess.value = true
                session.setReloadProfile(true)
            },
            { editEmailError(it) }
        )
    }

    /**
     * The flags are changed on the DirectionDTO objects already held by the StateFlows, so no new
     * value is emitted. The first address starts as fiscal, postal and residence, then gives up a
     * role to each extra address that is shown. With both extra addresses shown, first is
     * residence only, second is postal only and third is fiscal only.
     */
    override fun editAddress(codSca: String?) {
        with(firstAddress.value) {
            fiscal = true
            postal = true
            residencia = true
        }

        if (showSecondAddress.value) {
            with(firstAddress.value) {
                postal = false
            }
            with(secondAddress.value) {
                postal = true
                residencia = false
                fiscal = false
            }
        }

        if (showThirdAddress.value) {
            with(firstAddress.value) {
                fiscal = false
            }
            with(thirdAddress.value) {
                postal = false
                residencia = false
                fiscal = true
            }
        }

        // The order is first, second, third, and hidden addresses are left out, so a list index
        // need not match the address number.
        val addressList = mutableListOf(firstAddress.value).apply {
            if (showSecondAddress.value) add(secondAddress.value)
            if (showThirdAddress.value) add(thirdAddress.value)
        }
        // apply changes the same objects again, so codigoPais comes from the chosen country pair
        // and replaces any code the draft held. For example, with the second address hidden and
        // the third shown, the list is [first, third], and index 1 takes the code from
        // selectedThirdAddressCountry.
        val addresses = addressList.mapIndexed { idx, direction ->
            direction.apply {
                codigoPais = when (idx) {
                    0 -> selectedFirstAddressCountry.value.first
                    1 -> {
                        // With exactly two entries and the third address shown, position 1 takes the
                        // third-address country instead of the second.
                        if (addressList.size == 2 && showThirdAddress.value) {
                            selectedThirdAddressCountry.value.first
                        } else {
                            selectedSecondAddressCountry.value.first
                        }
                    }

                    2 -> selectedThirdAddressCountry.value.first
                    else -> selectedFirstAddressCountry.value.first
                }
            }
        }

        // A replay through onGenericOTPModal calls editAddress again, so the list is rebuilt from
        // the current drafts rather than taken from this field.
        updatingAddress = addresses
        updatingOperationType = ProfileOperationType.UPDATE_ADDRESS

        updatingAddress?.let {
            makeApiCall(
                { modifyCustomerAddressUseCase.execute(it, codSca ?: "") },
                {
                    updatingAddress = null
                    updatingOperationType = null
                    _addressUpdateSuccess.value = true
                    session.setReloadProfile(true)
                },
                { ediAddressError(it) },
                requireOTP = true
            )
        }
    }

    /**
     * The email branch passes updatingEmail as both the email and its confirmation, so the match
     * check in editEmail passes. The non-null assertions depend on editEmail always setting
     * updatingEmail together with UPDATE_EMAIL. Any other state is handed to the base class.
     */
    override fun onGenericOTPModal(codSca: String?) {
        when (updatingOperationType) {
            ProfileOperationType.UPDATE_ADDRESS -> editAddress(codSca)
            ProfileOperationType.UPDATE_EMAIL -> editEmail(updatingEmail!!, updatingEmail!!, codSca)
            else -> super.onGenericOTPModal(codSca)
        }
    }

    /**
     * If the SCA code is invalid, the pending state stays in place so the user can enter the code
     * again. Any other failure drops the pending address, closes the OTP modal and clears the
     * error title and message.
     */
    private fun ediAddressError(error: Throwable) {
        if (isInvalidSCAError(error)) {
            _genericErrorTitle.value = "Código de SCA inválido"
            _genericErrorIcon.value = R.drawable.ic_pin_off
            _showGenericErrorModal.value = true
            return
        }

        updatingAddress = null
        updatingOperationType = null
        _showOTPModal.value = false
        _genericErrorTitle.value = ""
        _genericErrorMessage.value = ""
        _genericErrorIcon.value = R.drawable.ic_espera_off
    }

    private val _listOfCountries = MutableStateFlow<List<Pair<String, String>>?>(null)
    override val listOfCountries: StateFlow<List<Pair<String, String>>?> = _listOfCountries

    /**
     * The address type decides which draft is replaced: RESIDENCE is the first, POSTAL the second
     * and FISCAL the third. The matching country pair is also reset from the address, with null
     * code or name becoming an empty string.
     */
    override fun updateAddress(address: DirectionDTO, addressType: AddressType) {
        when (addressType) {
            AddressType.RESIDENCE -> {
                _firstAddress.value = address
                _selectedFirstAddressCountry.value = Pair(address.codigoPais ?: "", address.pais ?: "")
            }

            AddressType.POSTAL -> {
                _secondAddress.value = address
                _selectedSecondAddressCountry.value = Pair(address.codigoPais ?: "", address.pais ?: "")
            }

            AddressType.FISCAL -> {
                _thirdAddress.value = address
                _selectedThirdAddressCountry.value =
                    Pair(
                        address.codigoPais ?: "",
                        address.pais ?: ""
                    )
            }
        }
    }

    /**
     * addressIndex counts from 1. For example, (2, "street", "Mayor") replaces secondAddress with
     * a copy whose via is "Mayor". An unknown field key leaves the draft unchanged. The "country"
     * key sets pais only, while editAddress takes the code from the country pair.
     */
    override fun updateAddressField(addressIndex: Int, field: String, value: String) {
        val currentAddress = when (addressIndex) {
            1 -> _firstAddress.value
            2 -> _secondAddress.value
            3 -> _thirdAddress.value
            else -> null
        }

        val updatedAddress = when (field) {
            "addressInfo" -> currentAddress?.copy(datosAdicionales = value)
            "number" -> currentAddress?.copy(numero = value)
            "street" -> currentAddress?.copy(via = value)
            "country" -> currentAddress?.copy(pais = value)
            "locality" -> currentAddress?.copy(localidad = value)
            "postalCode" -> currentAddress?.copy(codigoPostal = value)
            else -> currentAddress
        }

        // An index outside 1 to 3 matches no branch here, so the null produced above for it is
        // never asserted.
        when (addressIndex) {
            1 -> _firstAddress.value = updatedAddress!!
            2 -> _secondAddress.value = updatedAddress!!
            3 -> _thirdAddress.value = updatedAddress!!
        }
    }

    /**
     * Sets the country pair for the 1-based address index, and any other index is ignored.
     */
    override fun updateAddressField(addressIndex: Int, value: Pair<String, String>) {
        when (addressIndex) {
            1 -> _selectedFirstAddressCountry.value = value
            2 -> _selectedSecondAddressCountry.value = value
            3 -> _selectedThirdAddressCountry.value = value
        }
    }

    private fun loadListOfCountries() {
        viewModelScope.launch {
            _listOfCountries.value = StaticFields.countryBackupList
        }
    }

    /**
     * Unlike ediAddressError, this handler leaves the generic error title and message as they are
     * when it closes the OTP modal on a failure other than an invalid SCA code.
     */
    private fun editEmailError(error: Throwable) {
        if (isInvalidSCAError(error)) {
            _genericErrorTitle.value = "Código de SCA inválido"
            _genericErrorIcon.value = R.drawable.ic_pin_off
            _showGenericErrorModal.value = true
            return
        }

        updatingEmail = null
        updatingOperationType = null
        _showOTPModal.value = false
        _genericErrorIcon.value = R.drawable.ic_espera_off
    }

    /**
     * Kotlin runs property initializers and init blocks in source order, so this block comes after
     * every flow it writes to has been created.
     */
    init {
        loadListOfCountries()
        observeCustomerData()
    }

    /**
     * The collection runs for as long as viewModelScope lives. Each emission from the session
     * replaces profileInfo, and a null customer clears it.
     */
    private fun observeCustomerData() {
        viewModelScope.launch {
            session.customerData.collect { customerData ->
                if (customerData != null) {
                    _profileInfo.value = customerData.toProfileInfo()
                } else {
                    _profileInfo.value = null
                }
            }
        }
    }
}
