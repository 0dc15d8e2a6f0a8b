package es.lorravio.momo.features.register.viewmodel.interfaces

import android.content.Context
import android.net.Uri

import androidx.navigation.NavHostController

import es.lorravio.momo.core.base.viewmodel.interfaces.IBaseViewModel
import es.lorravio.momo.data.model.request.DirectionDTO
import es.lorravio.momo.features.login.viewmodel.interfaces.ILoginViewModel

import kotlinx.coroutines.flow.StateFlow

/**
 * Interface for the Register View Model.
 *
 * This interface defines the contract for managing the registration process state and actions.
 */
interface IRegisterViewModel : IBaseViewModel {
    /**
     * The StateFlow is read-only to collectors; a StateFlow skips a value equal to the current
     * one, so calling updateIsLoading(true) twice emits only once.
     */
    val isLoading: StateFlow<Boolean>

    /**
     * This is the only write path to isLoading in this contract, so screens toggle loading through
     * the view model rather than setting it directly.
     */
    fun updateIsLoading(value: Boolean)

    /**
     * The phone prefix entered by the user.
     */
    val phonePrefix: StateFlow<String>

    fun updatePhonePrefix(value: String)


    /**
     * The email entered by the user.
     */
    val email: StateFlow<String>

    /**
     * Updates the email entered by the user.
     */
    fun updateEmail(value: String)

    /**
     * The first name entered by the user.
     */
    val name: StateFlow<String>

    /**
     * Updates the first name entered by the user.
     */
    fun updateName(value: String)

    /**
     * The surname entered by the user.
     */
    val surname: StateFlow<String>

    /**
     * Updates the surname entered by the user.
     */
    fun updateSurname(value: String)

    /**
     * The password entered by the user.
     */
    val password: StateFlow<String>

    /**
     * Updates the password entered by the user.
     */
    fun updatePassword(value: String)

    /**
     * The repeated password entered by the user.
     */
    val repeatedPassword: StateFlow<String>

    /**
     * Updates the repeated password entered by the user.
     */
    fun updateRepeatedPassword(value: String)

    /**
     * The phone number entered by the user.
     */
    val phone: StateFlow<String>

    /**
     * Updates the phone number entered by the user.
     */
    fun updatePhone(value: String)

    /**
     * The pin entered by the user.
     */
    val pin: StateFlow<String>

    /**
     * Updates the pin entered by the user.
     */
    fun updatePin(value: String)

    /**
     * The repeated pin entered by the user.
     */
    val repeatedPin: StateFlow<String>

    /**
     * Updates the repeated pin entered by the user.
     */
    fun updateRepeatedPin(value: String)

    /**
     * The birth date entered by the user.
     */
    val birthDate: StateFlow<String>

    /**
     * Updates the birth date entered by the user.
     */
    fun updateBirthDate(value: String)

    /**
     * The dni entered by the user in the MemberVerify Screen.
     */
    val dni: StateFlow<String>

    /**
     * Updates the dni entered by the user.
     */
    fun updateDni(dni: String)

    /**
     * The member number entered by the user.
     *
     * In the MemberVerify Screen.
     */
    val memberNumber: StateFlow<String>

    /**
     * Updates the member number entered by the user.
     */
    fun updateMemberNumber(memberNumber: String)


    /**
     * Performs the account registration.
     *
     * @param navController The navigation controller to handle navigation logic.
     * @param context The context for operations that require it.
     * @param loginViewModel The login view model to interact with the login use case.
     */
    fun registerAccount(navController: NavHostController, context: Context, loginViewModel: ILoginViewModel)

    /**
     * The selected country entered by the user.
     */
    val selectedCountry: StateFlow<Pair<String, String>>

    /**
     * Updates the selected country entered by the user.
     */
    fun updateSelectedCountry(country: Pair<String, String>)



    /**
     * This pairs with showSecondAddress below; the same applies to the third address.
     */
    fun updateShowSecondAddress(value: Boolean)

    fun updateShowThirdAddress(value: Boolean)


    /**
     * The field is a plain String key, so a misspelled field name compiles and is not caught until
     * runtime.
     */
    fun updateAddressField(addressIndex: Int, field: String, value: String)

    /**
     * This overload takes a Pair, the same shape as the selected address country flows, instead of
     * a field name and a single value.
     */
    fun updateAddressField(addressIndex: Int, value: Pair<String, String>)

    /**
     * The selected document entered by the user.
     *
     * Contains the name Pair<String, String>.
     */
    val officialDocument: StateFlow<Pair<String, String>>

    /**
     * Updates the selected document entered by the user.
     */
    fun updateOfficialDocument(value: Pair<String, String>)

    /**
     * The expedition country entered by the user.
     *
     * Contains the name Pair<String, String>.
     */
    val expeditionCountry: StateFlow<Pair<String, String>>


    /**
     * The nationality of the user.
     *
     * Contains the name Pair<String, String>.
     */
    val nationality: StateFlow<Pair<String, String>>

    /**
     * The residence country of the user.
     *
     * Contains the name Pair<String, String>.
     */
    val residenceCountry: StateFlow<Pair<String, String>>
    /**
     * Pair is a data class, so setting a Pair equal to the current one emits nothing.
     */
    fun updateNationality(value: Pair<String, String>)
    fun updateResidenceCountry(value: Pair<String, String>)


    /**
     * Updates the expedition country entered by the user.
     */
    fun updateExpeditionCountry(value: Pair<String, String>)

    /**
     * The document number entered by the user.
     */
    val documentNumber: StateFlow<String>

    /**
     * Updates the document number entered by the user.
     */
    fun updateDocumentNumber(value: String)

    /**
     * The first address entered by the user.
     */
    val firstAddress: StateFlow<DirectionDTO>


    /**
     * The income level entered by the user.
     *
     * Contains the name Pair<String, String>.
     */
    val incomeLevel: StateFlow<Pair<String, String>>

    /**
     * The activity code entered by the user.
     *
     * Contains the name Pair<String, String>.
     */
    val activityCodeCNO: StateFlow<Pair<String, String>>

    /**
     * The activity code entered by the user.
     *
     * Contains the name Pair<String, String>.
     */
    val activityCodeIAE: StateFlow<Pair<String, String>>

    /**
     * The self-employed flag entered by the user.
     */
    val selfEmployed: StateFlow<Boolean>

    /**
     * The country of the public responsibility entered by the user.
     */
    val countryPEPPosition: StateFlow<Pair<String, String>>

    /**
     * The position of the public responsibility entered by the user.
     */
    val positionPEP: StateFlow<String>

    /**
     * The public responsibility flag entered by the user.
     */
    val publicResponsibility: StateFlow<Boolean>

    /**
     * Updates the income level entered by the user.
     */
    fun updateIncomeLevel(value: Pair<String, String>)

    /**
     * Updates the activity code entered by the user.
     */
    fun updateActivityCodeCNO(value: Pair<String, String>)

    /**
     * Updates the activity code IAE entered by the user.
     */
    fun updateActivityCodeIAE(value: Pair<String, String>)

    /**
     * Updates the self-employed flag entered by the user.
     */
    fun updateSelfEmployed(value: Boolean)

    /**
     * Updates the country of the public responsibility entered by the user.
     */
    fun updateCountryPEPPosition(value: Pair<String, String>)

    /**
     * Updates the position of the public responsibility entered by the user.
     */
    fun updatePositionPEP(value: String)

    /**
     * Updates the public responsibility flag entered by the user.
     */
    fun updatePublicResponsibility(value: Boolean)




    val identityUrl: StateFlow<String>

    val documentRETAUri: StateFlow<Uri?>

    fun updateDocumentRETAUri(value: Uri?)

    /**
     * No name is passed in, only a Context; read the result from documentRETAName.
     */
    fun updateDocumentRETAName(context: Context)


    fun updateURL(value: String)

    /**
     * The url is passed explicitly even though identityUrl is exposed, so the caller chooses which
     * URL is checked.
     */
    fun checkIdentityStatus(url: String, onComplete: () -> Unit)

    fun updateIdentityUrl(value: String)

    val documentRETAName: StateFlow<String>

    val idDocument: StateFlow<String>

    fun updateIdDocument(value: String)


    val signAccountUrl: StateFlow<String>

    val signDocumentId: StateFlow<String>
    /**
     * The url is passed explicitly, as in checkIdentityStatus, rather than read from
     * signAccountUrl.
     */
    fun checkSignStatus(url: String, onComplete: () -> Unit)

    fun doLogout()


    /**
     * Every check argument defaults to null, so a caller passes by name only the fields its screen
     * collects; onSuccess takes no value.
     */
    fun checkData(
        email: String? = null,
        telefonoMovil: String? = null,
        idenOficial: String? = null,
        tipoIdentificador: String? = null,
        paisDocumentoOficial: String? = null,
        gReCaptcha: String? = null,
        onSuccess: () -> Unit
    )

    fun checkEmailValidation(onComplete: () -> Unit)

    /**
     * There is no callback, so the caller gets no completion or failure signal.
     */
    fun reSendEmail()
    /**
     * onComplete receives no value, so any result has to be read from the exposed state flows.
     */
    fun getIdentityURL(onComplete: () -> Unit)

    /**
     * Name and email are passed as arguments here and are not read from the name and email flows;
     * onError is separate from onComplete.
     */
    fun registerNoMember(
        name: String,
        email: String,
        onComplete: () -> Unit,
        onError: () -> Unit
    )

    /**
     * The dni is passed explicitly, separately from the dni flow.
     */
    fun registerMember(dni: String, onComplete: () -> Unit, onError: () -> Unit)


    val showSecondAddress: StateFlow<Boolean>

    val showThirdAddress: StateFlow<Boolean>

    val selectedFirstAddressCountry: StateFlow<Pair<String, String>>

    val selectedSecondAddressCountry: StateFlow<Pair<String, String>>

    val selectedThirdAddressCountry: StateFlow<Pair<String, String>>

    val secondAddress: StateFlow<DirectionDTO>

    val thirdAddress: StateFlow<DirectionDTO>

    /**
     * The callback receives a single String result.
     */
    fun createAccountFlow(onComplete: (String) -> Unit)

    /**
     * The walletId is supplied by the caller; the callback receives a String result.
     */
    fun createNewCardFlow(walletId: String, onComplete: (String) -> Unit)
}
