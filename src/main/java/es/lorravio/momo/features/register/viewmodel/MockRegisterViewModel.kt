/*
 * Supplies an IRegisterViewModel whose state is a fixed set of starting values. Each exposed field
 * is a fresh MutableStateFlow or MutableLiveData created when the object is built, holding blank
 * strings, empty string pairs, false flags, a null Uri, zero or default DirectionDTO instances.
 * Nothing in the class writes to these holders after construction, so any change must come from a
 * caller that holds the mutable type. Collectors of the StateFlow fields receive the starting
 * value at once, and LiveData observers receive their initial value once they become active.
 */
package es.lorravio.momo.features.register.viewmodel

import android.content.Context
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavHostController
import es.lorravio.momo.data.model.request.DirectionDTO
import es.lorravio.momo.features.login.viewmodel.interfaces.ILoginViewModel
import es.lorravio.momo.features.register.viewmodel.interfaces.IRegisterViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The class takes no constructor arguments and reads no context, repository or saved state, so it
 * can be created directly wherever an IRegisterViewModel is expected.
 */
class MockRegisterViewModel : IRegisterViewModel {
    /**
     * dni and memberNumber are declared as read-only StateFlow although they are backed by
     * MutableStateFlow, so code typed against this class cannot set them without a cast. Both
     * start as the empty string and stay there.
     */
    override val dni: StateFlow<String> = MutableStateFlow("")
    override val memberNumber: StateFlow<String> = MutableStateFlow("")

    override fun registerNoMember(
        name: String,
        email: String,
        onComplete: () -> Unit,
        onError: () -> Unit
    ) {
        TODO("Not yet implemented")
    }

    override fun registerMember(dni: String, onComplete: () -> Unit, onError: () -> Unit) {
        TODO("Not yet implemented")
    }

    override fun updateMemberNumber(memberNumber: String) {
        TODO("Not yet implemented")
    }

    override fun updateDni(dni: String) {
        TODO("Not yet implemented")
    }

    /**
     * signAccountUrl and signDocumentId use the same read-only pattern as dni, and each starts as
     * an empty string.
     */
    override val signAccountUrl: StateFlow<String> = MutableStateFlow("")
    override val signDocumentId: StateFlow<String> = MutableStateFlow("")
    /**
     * selectedCountry is the only country pair here that starts with non-empty values, Pair("es",
     * "España"). Every other Pair<String, String> field starts as Pair("", ""), including the
     * three address-country fields.
     */
    override val selectedCountry: MutableStateFlow<Pair<String, String>> = MutableStateFlow(Pair("es", "España"))
    /**
     * Each address gets its own DirectionDTO() from the no-argument constructor, so the three
     * address flows never share one object. Because StateFlow drops a new value that equals the
     * current one, assigning an equal DirectionDTO later would not reach collectors.
     */
    override val firstAddress: MutableStateFlow<DirectionDTO> = MutableStateFlow(DirectionDTO())
    override val selectedFirstAddressCountry: MutableStateFlow<Pair<String, String>> = MutableStateFlow(Pair("", ""))
    override val secondAddress: MutableStateFlow<DirectionDTO> = MutableStateFlow(DirectionDTO())
    override val selectedSecondAddressCountry: MutableStateFlow<Pair<String, String>> = MutableStateFlow(Pair("", ""))
    override val thirdAddress: MutableStateFlow<DirectionDTO> = MutableStateFlow(DirectionDTO())
    override val selectedThirdAddressCountry: MutableStateFlow<Pair<String, String>> = MutableStateFlow(Pair("", ""))
    /**
     * showSecondAddress and showThirdAddress both start false, whatever the matching address flows
     * hold.
     */
    override val showSecondAddress: MutableStateFlow<Boolean> = MutableStateFlow(false)
    override val showThirdAddress: MutableStateFlow<Boolean> = MutableStateFlow(false)
    /**
     * isLoading and loadingState are separate holders that both start false, and setting one does
     * not change the other.
     */
    override val isLoading: MutableStateFlow<Boolean> = MutableStateFlow(false)
    override val email: MutableStateFlow<String> = MutableStateFlow("")
    override val identityUrl: MutableStateFlow<String> = MutableStateFlow("")
    override val birthDate: MutableStateFlow<String> = MutableStateFlow("")
    override val password: MutableStateFlow<String> = MutableStateFlow("")
    override val repeatedPassword: MutableStateFlow<String> = MutableStateFlow("")
    override val pin: MutableStateFlow<String> = MutableStateFlow("")
    override val repeatedPin: MutableStateFlow<String> = MutableStateFlow("")
    override val phone: MutableStateFlow<String> = MutableStateFlow("")
    override val phonePrefix: MutableStateFlow<String> = MutableStateFlow("")
    override val name: MutableStateFlow<String> = MutableStateFlow("")
    override val surname: MutableStateFlow<String> = MutableStateFlow("")
    override val nationality: MutableStateFlow<Pair<String, String>> = MutableStateFlow(Pair("", ""))
    override val residenceCountry: MutableStateFlow<Pair<String, String>> = MutableStateFlow(Pair("", ""))
    override val officialDocument: MutableStateFlow<Pair<String, String>> = MutableStateFlow(Pair("", ""))
    override val expeditionCountry: MutableStateFlow<Pair<String, String>> = MutableStateFlow(Pair("", ""))
    override val documentNumber: MutableStateFlow<String> = MutableStateFlow("")
    override val activityCodeIAE: MutableStateFlow<Pair<String, String>> = MutableStateFlow(Pair("", ""))
    override val activityCodeCNO: MutableStateFlow<Pair<String, String>> = MutableStateFlow(Pair("", ""))
    override val incomeLevel: MutableStateFlow<Pair<String, String>> = MutableStateFlow(Pair("", ""))
    override val countryPEPPosition: MutableStateFlow<Pair<String, String>> = MutableStateFlow(Pair("", ""))
    override val positionPEP: MutableStateFlow<String> = MutableStateFlow("")
    override val selfEmployed: MutableStateFlow<Boolean> = MutableStateFlow(false)
    override val idDocument: MutableStateFlow<String> = MutableStateFlow("")
    override val publicResponsibility: MutableStateFlow<Boolean> = MutableStateFlow(false)
    /**
     * documentRETAUri is the only nullable state here and starts at null, so consumers must handle
     * the absent case. documentRETAName starts empty alongside it.
     */
    override val documentRETAUri: MutableStateFlow<Uri?> = MutableStateFlow(null)
    override val documentRETAName: MutableStateFlow<String> = MutableStateFlow("")
    override val loadingState: MutableStateFlow<Boolean> = MutableStateFlow(false)
    /**
     * MutableLiveData(false) sets an initial value, so observers get false rather than null on
     * first delivery. The error-modal and OTP-modal LiveData fields below follow the same pattern.
     */
    override val noNetworkState: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * genericErrorIcon starts at 0, together with an empty title and message, so the error-modal
     * fields carry no content until something assigns them.
     */
    override val genericErrorIcon: MutableStateFlow<Int> = MutableStateFlow(0)
    override val genericErrorTitle: MutableStateFlow<String> = MutableStateFlow("")
    override val genericErrorMessage: MutableStateFlow<String> = MutableStateFlow("")
    override val showGenericErrorModal: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * The OTP modal title and detail are LiveData strings that start empty, while its loading flag
     * below is a StateFlow. Code that follows the whole modal must therefore subscribe to both
     * kinds of holder.
     */
    override val OTPModalTitle: MutableLiveData<String> = MutableLiveData("")
    override val OTPModalDescriptionDetail: MutableLiveData<String> = MutableLiveData("")
    override val showOTPModal: MutableLiveData<Boolean> = MutableLiveData(false)
    override val showOTPModalLoading: MutableStateFlow<Boolean> = MutableStateFlow(false)

    override fun updateSelectedCountry(country: Pair<String, String>) {
        TODO("Not yet implemented")
    }

    override fun updateShowSecondAddress(value: Boolean) {
        TODO("Not yet implemented")
    }

    override fun updateShowThirdAddress(value: Boolean) {
        TODO("Not yet implemented")
    }

    override fun updateIsLoading(value: Boolean) {
        TODO("Not yet implemented")
    }

    override fun updateEmail(value: String) {
        TODO("Not yet implemented")
    }

    override fun updateIdentityUrl(value: String) {
        TODO("Not yet implemented")
    }

    override fun updateBirthDate(value: String) {
        TODO("Not yet implemented")
    }

    override fun updatePassword(value: String) {
        TODO("Not yet implemented")
    }

    override fun updateURL(value: String) {
        TODO("Not yet implemented")
    }

    override fun updateRepeatedPassword(value: String) {
        TODO("Not yet implemented")
    }

    override fun updatePin(value: String) {
        TODO("Not yet implemented")
    }

    override fun updateRepeatedPin(value: String) {
        TODO("Not yet implemented")
    }

    override fun updatePhone(value: String) {
        TODO("Not yet implemented")
    }

    override fun updatePhonePrefix(value: String) {
        TODO("Not yet implemented")
    }

    override fun updateName(value: String) {
        TODO("Not yet implemented")
    }

    override fun updateSurname(value: String) {
        TODO("Not yet implemented")
    }

    override fun updateNationality(value: Pair<String, String>) {
        TODO("Not yet implemented")
    }

    override fun updateResidenceCountry(value: Pair<String, String>) {
        TODO("Not yet implemented")
    }

    override fun updateOfficialDocument(value: Pair<String, String>) {
        TODO("Not yet implemented")
    }

    override fun updateExpeditionCountry(value: Pair<String, String>) {
        TODO("Not yet implemented")
    }

    override fun updateDocumentNumber(value: String) {
        TODO("Not yet implemented")
    }

    override fun updateActivityCodeIAE(value: Pair<String, String>) {
        TODO("Not yet implemented")
    }

    override fun updateActivityCodeCNO(value: Pair<String, String>) {
        TODO("Not yet implemented")
    }

    override fun updateIncomeLevel(value: Pair<String, String>) {
        TODO("Not yet implemented")
    }

    override fun updateCountryPEPPosition(value: Pair<String, String>) {
        TODO("Not yet implemented")
    }

    override fun updatePositionPEP(value: String) {
        TODO("Not yet implemented")
    }

    override fun updateSelfEmployed(value: Boolean) {
        TODO("Not yet implemented")
    }

    override fun updateIdDocument(value: String) {
        TODO("Not yet implemented")
    }

    override fun updatePublicResponsibility(value: Boolean) {
        TODO("Not yet implemented")
    }

    override fun updateDocumentRETAUri(value: Uri?) {
        TODO("Not yet implemented")
    }

    override fun updateDocumentRETAName(context: Context) {
        TODO("Not yet implemented")
    }

    override fun updateAddressField(addressIndex: Int, field: String, value: String) {
        TODO("Not yet implemented")
    }

    override fun updateAddressField(addressIndex: Int, value: Pair<String, String>) {
        TODO("Not yet implemented")
    }

    override fun registerAccount(navController: NavHostController, context: Context, loginViewModel: ILoginViewModel) {
        TODO("Not yet implemented")
    }

    override fun reSendEmail() {
        TODO("Not yet implemented")
    }

    override fun checkIdentityStatus(url: String, onComplete: () -> Unit) {
        TODO("Not yet implemented")
    }

    override fun getIdentityURL(onComplete: () -> Unit) {
        TODO("Not yet implemented")
    }

    override fun checkData(
        email: String?,
        telefonoMovil: String?,
        idenOficial: String?,
        tipoIdentificador: String?,
        paisDocumentoOficial: String?,
        gReCaptcha: String?,
        onSuccess: () -> Unit
    ) {
        TODO("Not yet implemented")
    }

    override fun checkEmailValidation(onComplete: () -> Unit) {
        TODO("Not yet implemented")
    }

    override fun doLogout() {
        TODO("Not yet implemented")
    }

    override fun checkSignStatus(url: String, onComplete: () -> Unit) {
        TODO("Not yet implemented")
    }

    override fun createAccountFlow(onComplete: (String) -> Unit) {
        TODO("Not yet implemented")
    }

    override fun createNewCardFlow(walletId: String, onComplete: (String) -> Unit) {
        TODO("Not yet implemented")
    }

    override fun onNoNetworkScreenDismiss() {
        TODO("Not yet implemented")
    }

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
}
