/*
 * Collects a multi-step sign-up form as one StateFlow pair per field, where each field is written
 * only through its update method and read by the screens. The same view model then sends that data
 * to the backend through use cases and the API service. Most calls go through the inherited
 * makeApiCall, which takes the request, a success callback, an always-run onFinally and the error
 * text and icon to show. Multi-step work, such as opening an account, issuing a card, creating and
 * generating a document and fetching its signing URL, is chained by nesting callbacks, so each
 * step starts only from the previous step's onSuccess. The shared _isLoading flag is set true at
 * the start of a flow and cleared in the onFinally of the calls.
 */
package es.lorravio.momo.features.register.viewmodel

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import dagger.hilt.android.lifecycle.HiltViewModel
import es.lorravio.momo.R
import es.lorravio.momo.core.base.viewmodel.BaseLoggedViewModel
import es.lorravio.momo.core.ext.convertDateFormat
import es.lorravio.momo.core.model.Session
import es.lorravio.momo.core.model.SessionToken
import es.lorravio.momo.core.util.JWTUtil
import es.lorravio.momo.data.model.request.CustomerDTO
import es.lorravio.momo.data.model.request.DirectionDTO
import es.lorravio.momo.data.model.request.NewDocumentRequestDTO
import es.lorravio.momo.data.repository.DeviceRepository
import es.lorravio.momo.data.source.remote.ApiService
import es.lorravio.momo.data.usecase.CheckUserPublicDataUseCase
import es.lorravio.momo.data.usecase.CreateAccountUseCase
import es.lorravio.momo.data.usecase.CreateDocumentUseCase
import es.lorravio.momo.data.usecase.CreateNewCardUseCase
import es.lorravio.momo.data.usecase.DoLogoutUseCase
import es.lorravio.momo.data.usecase.GenerateAccountDocumentUseCase
import es.lorravio.momo.data.usecase.GetAccountURLUseCase
import es.lorravio.momo.data.usecase.GetCustomerUseCase
import es.lorravio.momo.data.usecase.GetIdentityURLUseCase
import es.lorravio.momo.data.usecase.RegisterAccountUseCase
import es.lorravio.momo.data.usecase.SendVerificationEmailUseCase
import es.lorravio.momo.data.usecase.TokenRefreshUseCase
import es.lorravio.momo.data.usecase.UploadFileUseCase
import es.lorravio.momo.features.login.viewmodel.interfaces.ILoginViewModel
import es.lorravio.momo.features.register.viewmodel.interfaces.IRegisterViewModel
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * ViewModel for the registration process.
 *
 * This class handles the registration of a new account, including validation of:
 * KYC, email and phone number.
 *
 * @param registerAccountUseCase The use case for registering an account.
 * @param sendVerificationEmailUseCase The use case for sending a verification email.
 * @param uploadFileUseCase The use case for uploading a file to create the document.
 * @param createDocumentUseCase The use case for creating a document.
 */


@HiltViewModel
class RegisterViewModel @Inject constructor(
    tokenRefreshUseCase: TokenRefreshUseCase,
    private val registerAccountUseCase: RegisterAccountUseCase,
    internal val sendVerificationEmailUseCase: SendVerificationEmailUseCase,
    private val uploadFileUseCase: UploadFileUseCase,
    private val createDocumentUseCase: CreateDocumentUseCase,
    private val doLogoutUseCase: DoLogoutUseCase,
    internal val getCustomerUseCase: GetCustomerUseCase,
    internal val getIdentityURLUseCase: GetIdentityURLUseCase,
    internal val getAccountURLUseCase: GetAccountURLUseCase,
    internal val generateAccountDocumentUseCase: GenerateAccountDocumentUseCase,
    private val createAccountUseCase: CreateAccountUseCase,
    private val createNewCardUseCase: CreateNewCardUseCase,
    internal val checkUserPublicDataUseCase: CheckUserPublicDataUseCase,
    private val apiService: ApiService,
    private val context: Context,
    private val deviceRepository: DeviceRepository,
    session: Session
) : BaseLoggedViewModel(
    tokenRefreshUseCase = tokenRefreshUseCase,
    session = session,
), IRegisterViewModel {

    private val _dni = MutableStateFlow("")
    override val dni: StateFlow<String> = _dni.asStateFlow()

    private val _memberNumber = MutableStateFlow("")
    override val memberNumber: StateFlow<String> = _memberNumber.asStateFlow()

    /**
     * Pair-valued selections such as this one are read only through .first by the request builders
     * below, so .first is the part that reaches the backend; an empty Pair means nothing has been
     * selected yet.
     */
    private val _selectedCountry = MutableStateFlow(Pair("", ""))
    override val selectedCountry: StateFlow<Pair<String, String>> = _selectedCountry.asStateFlow()

    /**
     * Unlike the second and third addresses, the first address starts with every text field set
     * explicitly to an empty string; createAccount always sends it, while the other two are sent
     * only when their show flags are on.
     */
    private val _firstAddress = MutableStateFlow(
        DirectionDTO(
            via = "",
            numero = "",
            codigoPostal = "",
            localidad = "",
            datosAdicionales = ""
        )
    )

    override val firstAddress: StateFlow<DirectionDTO> = _firstAddress.asStateFlow()

    /**
     * Each of these three country selections is stored apart from its address DTO; createAccount
     * copies the selection's .first into the matching DTO's codigoPais just before sending.
     */
    private val _selectedFirstAddressCountry = MutableStateFlow(Pair("", ""))
    override val selectedFirstAddressCountry: StateFlow<Pair<String, String>> = _selectedFirstAddressCountry.asStateFlow()

    private val _secondAddress = MutableStateFlow(
        DirectionDTO()
    )
    override val secondAddress: StateFlow<DirectionDTO> = _secondAddress.asStateFlow()

    private val _selectedSecondAddressCountry = MutableStateFlow(Pair("", ""))
    override val selectedSecondAddressCountry: StateFlow<Pair<String, String>> = _selectedSecondAddressCountry.asStateFlow()

    /**
     * These flags decide whether the second and third addresses are included in the registration
     * payload and how the fiscal, postal and residence roles are shared between the addresses.
     */
    private val _showSecondAddress = MutableStateFlow(false)
    override val showSecondAddress: StateFlow<Boolean> = _showSecondAddress.asStateFlow()

    private val _showThirdAddress = MutableStateFlow(false)
    override val showThirdAddress: StateFlow<Boolean> = _showThirdAddress.asStateFlow()

    private val _selectedThirdAddressCountry = MutableStateFlow(Pair("", ""))
    override val selectedThirdAddressCountry: StateFlow<Pair<String, String>> = _selectedThirdAddressCountry.asStateFlow()

    private val _thirdAddress = MutableStateFlow(
        DirectionDTO()
    )
    override val thirdAddress: StateFlow<DirectionDTO> = _thirdAddress.asStateFlow()

    /**
     * Many flows turn this flag on, and it is turned off in the onFinally of the individual calls,
     * so in a chained flow it can go off and on again between steps.
     */
    private val _isLoading = MutableStateFlow(false)
    override val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()

    /**
     * Email of the user.
     */
    private val _email = MutableStateFlow("")
    override val email: StateFlow<String> = _email.asStateFlow()

    /**
     * URL of the identity verification.
     */
    private val _identityUrl = MutableStateFlow("")
    override val identityUrl: StateFlow<String> = _identityUrl.asStateFlow()

    // General states

    private val _signDocumentId = MutableStateFlow("")
    override val signDocumentId: StateFlow<String> = _signDocumentId.asStateFlow()

    private val _signAccountUrl = MutableStateFlow("")
    override val signAccountUrl: StateFlow<String> = _signAccountUrl.asStateFlow()

    // Customer data states
    private val _birthDate = MutableStateFlow("")
    override val birthDate: StateFlow<String> = _birthDate.asStateFlow()

    // Password and PIN states
    private val _password = MutableStateFlow("")
    override val password: StateFlow<String> = _password.asStateFlow()

    private val _repeatedPassword = MutableStateFlow("")
    override val repeatedPassword: StateFlow<String> = _repeatedPassword.asStateFlow()

    private val _pin = MutableStateFlow("")
    override val pin: StateFlow<String> = _pin.asStateFlow()

    private val _repeatedPin = MutableStateFlow("")
    override val repeatedPin: StateFlow<String> = _repeatedPin.asStateFlow()

    // Contact details
    private val _phone = MutableStateFlow("")
    override val phone: StateFlow<String> = _phone.asStateFlow()

    private val _phonePrefix = MutableStateFlow("")
    override val phonePrefix: StateFlow<String> = _phonePrefix.asStateFlow()

    // Personal details
    private val _name = MutableStateFlow("")
    override val name: StateFlow<String> = _name.asStateFlow()

    private val _surname = MutableStateFlow("")
    override val surname: StateFlow<String> = _surname.asStateFlow()

    private val _nationality = MutableStateFlow(Pair("", ""))
    override val nationality: StateFlow<Pair<String, String>> = _nationality.asStateFlow()

    private val _residenceCountry = MutableStateFlow(Pair("", ""))
    override val residenceCountry: StateFlow<Pair<String, String>> =
        _residenceCountry.asStateFlow()

    private val _officialDocument = MutableStateFlow(Pair("", ""))
    override val officialDocument: StateFlow<Pair<String, String>> =
        _officialDocument.asStateFlow()

    private val _expeditionCountry = MutableStateFlow(Pair("", ""))
    override val expeditionCountry: StateFlow<Pair<String, String>> =
        _expeditionCountry.asStateFlow()

    private val _documentNumber = MutableStateFlow("")
    override val documentNumber: StateFlow<String> = _documentNumber.asStateFlow()

    private val _activityCodeIAE = MutableStateFlow(Pair("", ""))
    override val activityCodeIAE: StateFlow<Pair<String, String>> = _activityCodeIAE.asStateFlow()
    private val _activityCodeCNO = MutableStateFlow(Pair("", ""))

    override val activityCodeCNO: StateFlow<Pair<String, String>> = _activityCodeCNO.asStateFlow()

    private val _incomeLevel = MutableStateFlow(Pair("", ""))
    override val incomeLevel: StateFlow<Pair<String, String>> = _incomeLevel.asStateFlow()

    // Public and PEP details
    private val _countryPEPPosition = MutableStateFlow(Pair("", ""))
    override val countryPEPPosition: StateFlow<Pair<String, String>> =
        _countryPEPPosition.asStateFlow()

    private val _positionPEP = MutableStateFlow("")
    override val positionPEP: StateFlow<String> = _positionPEP.asStateFlow()

    private val _selfEmployed = MutableStateFlow(false)
    override val selfEmployed: StateFlow<Boolean> = _selfEmployed.asStateFlow()

    /**
     * Holds the documentId returned when the activity document is created; uploadFile reads it
     * back to attach the picked file to that document.
     */
    private val _idDocument = MutableStateFlow("")
    override val idDocument: StateFlow<String> = _idDocument.asStateFlow()

    private val _publicResponsibility = MutableStateFlow(false)

    override val publicResponsibility: StateFlow<Boolean> = _publicResponsibility.asStateFlow()
    // Document URI and name

    private val _documentRETAUri = MutableStateFlow<Uri?>(null)
    override val documentRETAUri: StateFlow<Uri?> = _documentRETAUri.asStateFlow()
    /**
     * The display name of the picked file, used as the base name of the cached copy that is
     * uploaded.
     */
    private val _documentRETAName = MutableStateFlow("")
    override val documentRETAName: StateFlow<String> = _documentRETAName.asStateFlow()

    override fun updateDni(dni: String) {
        _dni.value = dni
    }

    override fun updateMemberNumber(memberNumber: String) {
        _memberNumber.value = memberNumber
    }

    override fun updateSelectedCountry(country: Pair<String, String>) {
        _selectedCountry.value = country
    }

    override fun updateShowSecondAddress(value: Boolean) {
        _showSecondAddress.value = value
    }

    override fun updateShowThirdAddress(value: Boolean) {
        _showThirdAddress.value = value
    }

    /**
     * Picks the address by index 1 to 3, then copies it with a single field changed by its key.
     * For an index outside 1..3 both address and updatedAddress are null and no branch of the
     * final when matches, so the call does nothing and the !! is never reached. An unknown field
     * key writes back the same address unchanged.
     */
    override fun updateAddressField(addressIndex: Int, field: String, value: String) {
        val address = when (addressIndex) {
            1 -> _firstAddress.value
            2 -> _secondAddress.value
            3 -> _thirdAddress.value
            else -> null
        }

        // The keys match the UI field names, not the DTO properties: "street" sets via, "number"
        // sets numero, "addressInfo" sets datosAdicionales. For example, (2, "postalCode",
        // "03001") replaces only codigoPostal of the second address.
        val updatedAddress = when (field) {
            "addressInfo" -> address?.copy(datosAdicionales = value)
            "number" -> address?.copy(numero = value)
            "street" -> address?.copy(via = value)
            "country" -> address?.copy(pais = value)
            "locality" -> address?.copy(localidad = value)
            "postalCode" -> address?.copy(codigoPostal = value)
            else -> address
        }

        // A fresh copy is assigned instead of mutating the DTO, so the StateFlow emits the new
        // value to collectors.
        when (addressIndex) {
            1 -> _firstAddress.value = updatedAddress!!
            2 -> _secondAddress.value = updatedAddress!!
            3 -> _thirdAddress.value = updatedAddress!!
        }
    }

    /**
     * Overload that stores a country selection per address index; an index outside 1..3 is
     * ignored. createAccount later turns this selection into each DTO's codigoPais.
     */
    override fun updateAddressField(addressIndex: Int, value: Pair<String, String>) {
        when (addressIndex) {
            1 -> _selectedFirstAddressCountry.value = value
            2 -> _selectedSecondAddressCountry.value = value
            3 -> _selectedThirdAddressCountry.value = value
        }
    }

    override fun updateIsLoading(value: Boolean) {
        _isLoading.value = value
    }

    override fun updateEmail(value: String) {
        _email.value = value
    }

    override fun updateIdentityUrl(value: String) {
        _identityUrl.value = value
    }

    override fun updateBirthDate(value: String) {
        _birthDate.value = value
    }

    override fun updatePassword(value: String) {
        _password.value = value
    }

    override fun updateRepeatedPassword(value: String) {
        _repeatedPassword.value = value
    }

    override fun updatePin(value: String) {
        _pin.value = value
    }

    override fun updateRepeatedPin(value: String) {
        _repeatedPin.value = value
    }

    override fun updatePhone(value: String) {
        _phone.value = value
    }

    override fun updatePhonePrefix(value: String) {
        _phonePrefix.value = value
    }

    override fun updateName(value: String) {
        _name.value = value
    }

    override fun updateSurname(value: String) {
        _surname.value = value
    }

    override fun updateNationality(value: Pair<String, String>) {
        _nationality.value = value
    }

    override fun updateResidenceCountry(value: Pair<String, String>) {
        _residenceCountry.value = value
    }

    override fun updateOfficialDocument(value: Pair<String, String>) {
        _officialDocument.value = value
    }

    override fun updateExpeditionCountry(value: Pair<String, String>) {
        _expeditionCountry.value = value
    }

    override fun updateDocumentNumber(value: String) {
        _documentNumber.value = value
    }

    override fun updateActivityCodeIAE(value: Pair<String, String>) {
        _activityCodeIAE.value = value
    }

    override fun updateActivityCodeCNO(value: Pair<String, String>) {
        _activityCodeCNO.value = value
    }

    override fun updateIncomeLevel(value: Pair<String, String>) {
        _incomeLevel.value = value
    }

    override fun updateCountryPEPPosition(value: Pair<String, String>) {
        _countryPEPPosition.value = value
    }

    override fun updatePositionPEP(value: String) {
        _positionPEP.value = value
    }

    override fun updateSelfEmployed(value: Boolean) {
        _selfEmployed.value = value
    }

    override fun updateIdDocument(value: String) {
        _idDocument.value = value
    }

    override fun updatePublicResponsibility(value: Boolean) {
        _publicResponsibility.value = value
    }

    override fun updateDocumentRETAUri(value: Uri?) {
        _documentRETAUri.value = value
    }

    /**
     * Reads the current _documentRETAUri, so updateDocumentRETAUri must be called first; when no
     * name can be resolved the stored name becomes the empty string.
     */
    override fun updateDocumentRETAName(context: Context) {
        _documentRETAName.value = getFileNameFromUri(context) ?: ""
    }

    override fun updateURL(value: String) {
        _signAccountUrl.value = value
    }

    /**
     * Checks whether the given DNI belongs to a member. onComplete runs only when the response's
     * resultado is true. A false result, a failed request or a null data field each show the same
     * generic error and call onError.
     */
    override fun registerMember(
        dni: String,
        onComplete: () -> Unit,
        onError: () -> Unit
    ) {
        viewModelScope.launch {
            try {

                // The timestamp in milliseconds, the device UUID and a fresh random UUID are all
                // put into the signed assertion; the same timestamp string is also sent as ts in
                // the body, so both must come from this one value.
                val timestamp = System.currentTimeMillis().toString()
                val deviceUUID = deviceRepository.getDeviceUUID()
                val uuid = UUID.randomUUID().toString()

                // Builds the encrypted assertion for the member-list endpoint path; the issuer and
                // subject constants passed here are repeated in the request body below and have to
                // stay identical to them.
                val publicLucentumJWT = JWTUtil.generateEncryptedPublicLucentumJWT(
                    context,
                    deviceUUID,
                    "iss-momopocket-86",
                    "app-2.0-android",
                    timestamp,
                    uuid,
                    "/externo/lucentum/abonos/listar",
                )

                // The request carries the DNI together with the iss, sub and ts values that were
                // signed into the assertion.
                val requestBody = CheckPartnerRequest(
                    dni = dni,
                    iss = "iss-momopocket-86",
                    sub = "app-2.0-android",
                    ts = timestamp,
                    assertion = publicLucentumJWT
                )

                val response = apiService.checkPartner(requestBody)

                // A response without data makes !! throw inside the try, so that case goes to the
                // catch path and calls onError.
                val responseData = response.data!!

                // A reply with resultado false is turned into an error with a fixed message; the
                // return stops onComplete from also running.
                if (!responseData.resultado) {
                    handleApiError(
                        error = Exception("No aparece como socio Lucentum"),
                        showError = true,
                        genericError = "Error comprobando el dni",
                        genericIcon = R.drawable.ic_info_off
                    )
                    onError()
                    return@launch
                }
                onComplete()
            } catch (e: Exception) {
                // Any exception from building the JWT, the network call or the !! ends up here,
                // and the same generic DNI-check message is shown.
                handleApiError(
                    error = e,
                    showError = true,
                    genericError = "Error comprobando el dni",
                    genericIcon = R.drawable.ic_info_off
                )
                onError()
            }
        }
    }

    /**
     * Sends a non-member's name and email with the same kind of signed assertion as registerMember
     * but for the non-member contact path. Unlike registerMember, the response is not inspected:
     * any call that does not throw counts as success.
     */
    override fun registerNoMember(
        name: String,
        email: String,
        onComplete: () -> Unit,
        onError: () -> Unit
    ) {
        viewModelScope.launch {
            try {

                val timestamp = System.currentTimeMillis().toString()
                val deviceUUID = deviceRepository.getDeviceUUID()
                val uuid = UUID.randomUUID().toString()

                val publicLucentumJWT = JWTUtil.generateEncryptedPublicLucentumJWT(
                    context,
                    deviceUUID,
                    "iss-momopocket-86",
                    "app-2.0-android",
                    timestamp,
                    uuid,
                    "/contactar/lucentum/tarjeta-no-socio",
                )

                // The name is sent as a single combined value in nombreApellidos, together with
                // the email and the signed iss, sub and ts values.
                val requestBody = CheckNoPartnerRequest(
                    nombreApellidos = name,
                    email = email,
                    iss = "iss-momopocket-86",
                    sub = "app-2.0-android",
                    ts = timestamp,
                    assertion = publicLucentumJWT
                )

                // The response is discarded; only an exception sends the flow to onError.
                apiService.checkNoPartner(requestBody)
                onComplete()
            } catch (e: Exception) {
                handleApiError(
                    error = e,
                    showError = true,
                    genericError = "Error registrando los datos",
                    genericIcon = R.drawable.ic_info_off
                )
                onError()
            }
        }
    }

    /**
     * Opens a wallet, creates a document of type "CTU" for it, generates that document and hands
     * the resulting signing URL to onComplete. A failure at any step shows that step's error and
     * ends the chain, so onComplete then never runs.
     */
    override fun createAccountFlow(onComplete: (String) -> Unit) {
        _isLoading.value = true

        // walletId comes from the account-creation response and is passed on to the document
        // request.
        createAccount { walletId ->

            createSignDocument("CTU", walletId) { documentId ->

                generateDocument(documentId) {

                    // The URL given to onComplete is the response's urlDocumento turned into a
                    // string, so a null value arrives as the text "null".
                    getSignURL(documentId) { url ->
                        onComplete(url)
                    }
                }
            }
        }
    }

    /**
     * Same chain as createAccountFlow, but it starts by issuing a card on an existing wallet and
     * creates a "CTT" document that carries both the wallet id and the new card id.
     */
    override fun createNewCardFlow(walletId: String, onComplete: (String) -> Unit) {
        _isLoading.value = true

        // cardId is the idTarjeta of the card-creation response.
        createCard(walletId) { cardId ->

            createSignDocument("CTT", walletId, cardId) { documentId ->

                generateDocument(documentId) {

                    getSignURL(documentId) { url ->
                        onComplete(url)
                    }
                }
            }
        }
    }

    /**
     * Requests a new card for the wallet and the session's user id; an empty string is sent when
     * no user id is stored. It clears the loading flag in onFinally whatever the outcome.
     */
    private fun createCard(walletId: String, onComplete: (String) -> Unit) {
        makeApiCall(
            apiCall = {
                createNewCardUseCase.execute(walletId, session.getUserId() ?: "")
            },
            onSuccess = { response ->
                onComplete(response.idTarjeta)
            },
            showError = true,
            onFinally = {
                _isLoading.value = false
            },
            genericError = "Error creando la tarjeta",
            genericIcon = R.drawable.ic_info_off
        )
    }

    /**
     * Uploads the cached copy of the picked file to the given document id. Success and failure are
     * both ignored apart from what makeApiCall itself does, since both callbacks are empty.
     */
    private fun uploadFile(idDocument: String,context: Context) {
        // No request is made when no URI is set or the content resolver cannot open it.
        val file = createFileFromUri(context) ?: return
        makeApiCall(
            apiCall = {
                uploadFileUseCase.invoke(idDocument, file)
            },
            onSuccess = { response ->
            },
            onFinally = {
            },
        )
    }

    /**
     * Creates a "RET" document from the holder data entered in the form, stores the returned
     * documentId and then uploads the picked file to it. A missing documentId is stored as an
     * empty string and still passed to uploadFile.
     */
    private fun createDocument(context: Context) {
        makeApiCall(
            apiCall = {
                createDocumentUseCase.invoke(
                    NewDocumentRequestDTO(
                        documentType = "RET",
                        expeditionDate = getCurrentDateInMMYY(),
                        sefideClientId = session.getUserId() ?: "",
                        officialIdHolder = documentNumber.value,
                        officialIdTypeHolder = officialDocument.value.first,
                        countryOfficialIdHolder = residenceCountry.value.first,
                        holderFirstName = name.value,
                        holderLastName = surname.value
                    )
                )
            },
            onSuccess = { response ->
                _idDocument.value = response.documentId ?: ""

                uploadFile(idDocument.value,context)
            },
            onFinally = {
            },
        )
    }

    /**
     * Returns the current month and year as four digits, two for the month then two for the year,
     * using the device's default locale; it is used as the expeditionDate of the documents created
     * here.
     */
    private fun getCurrentDateInMMYY(): String {
        val sdf = SimpleDateFormat("MMyy", Locale.getDefault())
        return sdf.format(Date())
    }

    /**
     * Turns the loading flag on before the launch so the UI reacts at once, then runs the
     * registration in viewModelScope.
     */
    override fun registerAccount(
        navController: NavHostController, context: Context, loginViewModel: ILoginViewModel
    ) {
        _isLoading.value = true
        viewModelScope.launch {
            createAccount(navController, loginViewModel, context)
        }
    }

    /**
     * Registers the customer with the data entered during the registration.
     *
     * @param navController The navigation controller.
     * @param loginViewModel The login ViewModel.
     */
    private fun createAccount(
        navController: NavHostController,
        loginViewModel: ILoginViewModel,
        context: Context
    ) {
        // Before sending, the address DTOs held in the flows are changed in place. With only the
        // first address, it is fiscal, postal and residence. Showing the second moves the postal
        // role to it. Showing the third moves the fiscal role to it. For example, with all three
        // shown the first is residence only, the second postal only and the third fiscal only.
        // These are the same objects the UI holds, so the changed flags stay on them after the
        // call.
        makeApiCall(
            apiCall = {
                firstAddress.value.fiscal = true
                firstAddress.value.postal = true
                firstAddress.value.residencia = true

                if (showSecondAddress.value) {
                    // The first address keeps its fiscal and residence roles; only the postal role
                    // is handed over.
                    firstAddress.value.postal = false
                    secondAddress.value.postal = true
                    secondAddress.value.residencia = false
                    secondAddress.value.fiscal = false
                }

                if (showThirdAddress.value) {
                    // The first address gives up the fiscal role, which is set on the third
                    // address; the third is neither postal nor residence.
                    firstAddress.value.fiscal = false
                    thirdAddress.value.postal = false
                    thirdAddress.value.residencia = false
                    thirdAddress.value.fiscal = true
                }

                val address = mutableListOf<DirectionDTO>()
                address.add(firstAddress.value)
                if (showSecondAddress.value) address.add(secondAddress.value)
                if (showThirdAddress.value) address.add(thirdAddress.value)

                address.forEach { dto ->
                    // The country code is the first element of the selected country pair, picked
                    // by which address the DTO is. Any other element falls back to the first
                    // address's country.
                    dto.codigoPais = when {
                        // Identity (===) is used rather than equality, so the match depends on
                        // which object the DTO is, not on its contents.
                        dto === secondAddress.value -> selectedSecondAddressCountry.value.first
                        dto === thirdAddress.value -> selectedThirdAddressCountry.value.first
                        else -> selectedFirstAddressCountry.value.first
                    }
                }

                val iae = activityCodeIAE.value.first.ifEmpty { null }
                val cno = activityCodeCNO.value.first.ifEmpty { null }
                val paisPep = countryPEPPosition.value.first.ifEmpty { null }
                val pep = positionPEP.value.ifEmpty { null }

                val cliente = CustomerDTO(
                    agencia = "MO",
                    nombre = name.value,
                    apellidos = surname.value,
                    email = email.value,
                    telefonoMovil = phonePrefix.value + phone.value,
                    fecNacimiento = birthDate.value.convertDateFormat() ?: "",
                    nacionalidad = nationality.value.first,
                    paisResidencia = residenceCountry.value.first,
                    tipoIdentificador = officialDocument.value.first,
                    idenOficial = documentNumber.value,
                    paisDocumentoOficial = expeditionCountry.value.first,
                    direcciones = address,
                    cno = cno,
                    iae = if (selfEmployed.value) iae else null,
                    nivelIngresos = incomeLevel.value.first,
                    pep = if (publicResponsibility.value) "S" else "N",
                    cargoPEP = if (publicResponsibility.value) pep else null,
                    paisPEP = if (publicResponsibility.value) paisPep else null,
                )

                registerAccountUseCase.invoke(cliente, pin.value, password.value)
            },
            onSuccess = { response ->
                session.updateSessionToken(
                    SessionToken(
                        access_token = response.datos.oauthToken?.accessToken,
                        refresh_token = response.datos.oauthToken?.refreshToken,
                        exp = response.datos.oauthToken?.exp,
                    )
                )

                session.setUserId(response.datos.idClienteSefide)
                loginViewModel.updateCurrentPhoneNumber(response.datos.telefonoMovil ?: "")

                if (activityCodeIAE.value.first.isNotEmpty() && selfEmployed.value){
                    // The activity document is only created for self-employed users with a
                    // non-empty IAE code, which matches the rule that only sends iae when
                    // selfEmployed is true. createDocument takes no callback, so sendEmail below
                    // runs whatever its outcome.
                    createDocument(context)
                }

                sendEmail(navController)

            },
            showError = true,
            onFinally = {
                _isLoading.value = false
            },
            genericError = "Error creando la cuenta",
            genericIcon = R.drawable.ic_kyc_off
        )
    }

    /**
     * Sends the verification email for the newly registered account and, on success, navigates to
     * the "step6" route; on failure the user stays on the current screen with the error shown.
     */
    private fun sendEmail(navController: NavHostController) {
        makeApiCall(
            apiCall = {
                sendVerificationEmailUseCase.invoke()
            },
            onSuccess = {
                navController.navigate("step6")
                _isLoading.value = false
            },
            onFinally = {
                _isLoading.value = false
            },
            showError = true,
            genericError = "Error creando la cuenta",
            genericIcon = R.drawable.ic_kyc_off
        )
    }

    /**
     * Sends the verification email again with its own error message and icon; it changes no state
     * and does not touch the loading flag.
     */
    override fun reSendEmail() {
        viewModelScope.launch {
            makeApiCall(
                apiCall = {
                    sendVerificationEmailUseCase()
                },
                onSuccess = {
                },
                onFinally = {
                },
                showError = true,
                genericError = "Error enviando el correo",
                genericIcon = R.drawable.ic_email_off
            )
        }
    }

    /**
     * Creates a file object from a URI selected by the user.
     *
     * @param context The application context.
     * @return A [File] object created from the URI, or `null` if the file could not be created.
     */
    private fun createFileFromUri(context: Context): File? {
        // Returns null when no URI is stored or the resolver returns no stream, and uploadFile
        // treats both cases as nothing to upload.
        val uri = documentRETAUri.value ?: return null
        // openInputStream can also throw, for example when the content has been deleted; nothing
        // here catches that.
        val inputStream = context.contentResolver.openInputStream(uri) ?: return null
        // Only the last path segment is kept so the copy stays inside the cache directory
        val file = File(context.cacheDir, "${File(documentRETAName.value).name}.pdf")
        // Both streams are closed by use even if the copy throws. A later copy with the same name
        // overwrites the earlier file in the cache directory.
        inputStream.use {
            file.outputStream().use { outputStream ->
                inputStream.copyTo(outputStream)
            }
        }
        return file
    }



    /**
     * Asks the content resolver for the URI's display name and reads it from the first row. The
     * result is null when no URI is stored, the query returns no cursor, the cursor is empty or
     * the display-name column is absent.
     */
    private fun getFileNameFromUri(context: Context): String? {
        val uri = documentRETAUri.value

        // The return inside this let leaves getFileNameFromUri directly with the name; the
        // trailing null is reached only when no name was read.
        return uri?.let {
            val cursor = context.contentResolver.query(it, null, null, null, null)
            // use closes the cursor on every path, including the early return with a found name.
            cursor?.use { c ->
                if (c.moveToFirst()) {
                    val nameIndex = c.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                    if (nameIndex != -1) {
                        return c.getString(nameIndex)
                    }
                }
            }
            null
        }
    }

    //--------------Identity--------------//
    /**
     * Runs [onComplete] once the identity verification reaches its success page.
     *
     * @param url The URL viewing at the moment
     */
    override fun checkIdentityStatus(url: String, onComplete: () -> Unit) {
        // Compared as an exact string, so the same page with a trailing slash or a query string
        // does not match and onComplete is not called.
        if (url == "https://sefide.com/app/ok") {
            viewModelScope.launch {
                onComplete()
            }
        }
    }

    /**
     * Obtiene la URL de identidad.
     * Realiza una llamada a la interfaz para obtener la URL de identidad.
     * Actualiza el flujo de URL de identidad con el valor obtenido.
     * Activa el indicador de carga durante la operación y lo desactiva al finalizar.
     */
    override fun getIdentityURL(onComplete: () -> Unit) {
        // The loading flag is set inside the coroutine, and it is cleared both in onSuccess,
        // before onComplete runs, and again in onFinally.
        viewModelScope.launch {

            _isLoading.value = true

            // The returned url is stored in _identityUrl before onComplete runs, so the callback
            // can read identityUrl right away.
            makeApiCall(
                apiCall = {
                    getIdentityURL()
                },
                onSuccess = { it ->
                    _identityUrl.value = it.url
                    _isLoading.value = false
                    onComplete()
                },
                showError = true,
                genericError = "Error obteniendo la url de identidad",
                genericIcon = R.drawable.ic_video,
                onFinally = {
                    _isLoading.value = false
                }
            )
        }
    }

    /**
     * Obtiene la URL de firma del documento.
     * Realiza una llamada a la interfaz para obtener la URL de firma.
     * Devuelve la URL obtenida mediante el callback.
     * Activa el indicador de carga durante la operación y lo desactiva al finalizar.
     */
    private fun getSignURL(id: String, onComplete: (String) -> Unit) {
        // Fetches the signing URL for a document id and passes it to onComplete as a string. It is
        // the last link of both account and card flows, so it sets the loading flag again after
        // the earlier steps cleared it.
        viewModelScope.launch {

            _isLoading.value = true

            makeApiCall(
                apiCall = {
                    getSignURL(id)
                },
                onSuccess = { response ->
                    _isLoading.value = false
                    onComplete(response.urlDocumento.toString())
                },
                showError = true,
                genericError = "Error obteniendo la url de cuenta",
                genericIcon = R.drawable.ic_info_off,
                onFinally = {
                    _isLoading.value = false
                }
            )
        }
    }

    /**
     * This method is used to check the data of the client.
     *
     * @param email The email of the client.
     * @param telefonoMovil The phone number of the client.
     * @param idenOficial The official identification of the client.
     * @param tipoIdentificador The type of identification of the client.
     * @param paisDocumentoOficial The country of the official document of the client.
     * @param gReCaptcha The reCaptcha token.
     * @param onSuccess The callback to be executed when the data is successfully checked.
     */
    override fun checkData(
        email: String?,
        telefonoMovil: String?,
        idenOficial: String?,
        tipoIdentificador: String?,
        paisDocumentoOficial: String?,
        gReCaptcha: String?,
        onSuccess: () -> Unit
    ) {
        // Checks for existing users with the given data. A total of 0 means none were found and
        // onSuccess runs. Any other total calls showErrorModal once for each non-null argument
        // among email, phone and official id, so a call that passes an email and a phone produces
        // two calls. The loading flag is only cleared here, never set.
        viewModelScope.launch {
            makeApiCall(
                apiCall = {
                    checkUserPublicDataUseCase.execute(
                        email,
                        telefonoMovil,
                        idenOficial,
                        tipoIdentificador,
                        paisDocumentoOficial,
                        gReCaptcha
                    )
                },
                onSuccess = { response ->
                    if (response.total == 0) {
                        onSuccess()
                    } else {
                        // Only the arguments that were given get a message; tipoIdentificador,
                        // paisDocumentoOficial and gReCaptcha never produce one.
                        if (email != null) { showErrorModal("Error comprobando los datos de usuario", "Email en uso") }
                        if (telefonoMovil != null) { showErrorModal("Error comprobando los datos de usuario", "Teléfono en uso") }
                        if (idenOficial != null) { showErrorModal("Error comprobando los datos de usuario", "DNI en uso") }
                    }
                },
                showError = true,
                genericError = "Error comprobando los datos de usuario",
                genericIcon = R.drawable.ic_espera_off,
                onFinally = {
                    _isLoading.value = false
                }
            )
        }
    }

    /**
     * Handles the status of the user's official identification.
     *
     * @param status The status of the user's official identification.
     * @param onComplete The callback to be executed when the identification is completed.
     */
    private fun handleIdentityStatus(status: String, onComplete: () -> Unit) {
        when (status) {
            "CA" -> showErrorModal("Error comprobando tu identidad", "Documento caducado")
            "NE" -> showErrorModal("Error comprobando tu identidad", "Documento no entregado")
            "VI" -> showErrorModal("Error comprobando tu identidad", "Verificación incorrecta")
            "VE" -> onComplete()
        }
    }

    /**
     * This method is used to check if the email is validated.
     *
     * @param onComplete The callback to be executed when the email is validated.
     */
    override fun checkEmailValidation(onComplete: () -> Unit) {
        viewModelScope.launch {
            // Only the exact value "S" in emailVerificado counts as verified; any other value,
            // including null, shows the "not yet validated" modal.
            makeApiCall(apiCall = { checkEmailValidation() }, onSuccess = { it ->
                it.datos.let { data ->
                    if (data.emailVerificado == "S") {
                        onComplete()
                    } else {
                        showErrorModal("Error comprobando el email", "El email aún no ha sido validado")
                        // The icon is assigned after the modal call, which replaces the icon used
                        // for this message with the waiting one.
                        _genericErrorIcon.value = R.drawable.ic_espera_off
                    }
                }
            }, showError = true, genericError = "El email aun no ha sido validado", genericIcon = R.drawable.ic_email_off, onFinally = { _isLoading.value = false })
        }
    }

    /**
     * Logs the user out and clears the session.
     */
    override fun doLogout() {
        // The session is cleared only when the logout request succeeds; after a failed request the
        // local session is kept.
        makeApiCall(apiCall = {
            doLogoutUseCase.execute()
        }, onSuccess = {
            session.clearSession()
        }, onFinally = {
        })
    }

    /**
     * This method is used to generate the document of the client.
     */
    private fun generateDocument(documentId: String, onComplete: () -> Unit) {
        // Asks the backend to generate the document with the given id and calls onComplete on
        // success. The loading flag is set again here because the previous step in the chain
        // clears it in its onFinally.
        viewModelScope.launch {

            _isLoading.value = true

            makeApiCall(
                apiCall = {
                    generateDocument(documentId)
                },
                onSuccess = {
                    onComplete()
                },
                showError = true,
                genericError = "Error generando el documento",
                genericIcon = R.drawable.ic_info_off,
                onFinally = {
                    _isLoading.value = false
                }
            )
        }
    }

    /**
     * Opens an account for agency "MO" using the customer id from the session's loaded customer
     * data; an empty string is sent when that data or the id is missing. The new wallet id is
     * passed to onComplete.
     */
    private fun createAccount(onComplete: (String) -> Unit) {
        makeApiCall(
            apiCall = {
                val idClienteSefide = session.customerData.value?.datos?.idClienteSefide ?: ""
                createAccountUseCase.execute("MO", idSefide = idClienteSefide)
            },
            onSuccess = { response ->
                onComplete(response.idWallet)
            },
            showError = true,
            onFinally = {
                _isLoading.value = false
            },
            genericError = "Error creando la cuenta",
            genericIcon = R.drawable.ic_info_off
        )
    }

    /**
     * Creates a signing document of the given type for a wallet and, optionally, a card. The
     * created documentId goes to onComplete as a string, so a null id arrives as "null".
     */
    private fun createSignDocument(
        type: String,
        walletId: String,
        cardId: String? = null,
        onComplete: (String) -> Unit
    ) {
        // The holder's country and names come first from the session's customer data and fall back
        // to what was typed in the form only when those values are null. An empty string from the
        // session is kept and does not fall back.
        makeApiCall(
            apiCall = {

                val idClienteSefide = session.customerData.value?.datos?.idClienteSefide ?: ""
                val pais = session.customerData.value?.datos?.paisResidencia ?: residenceCountry.value.first
                val nombre = session.customerData.value?.datos?.nombre ?: name.value
                val apellidos = session.customerData.value?.datos?.apellidos ?: surname.value

                val document = NewDocumentRequestDTO(
                    documentType = type,
                    expeditionDate = getCurrentDateInMMYY(),
                    sefideClientId = idClienteSefide,
                    countryOfficialIdHolder = pais,
                    holderFirstName = nombre,
                    holderLastName = apellidos,
                    agency = "MO",
                    walletId = walletId,
                    cardId = cardId
                )

                createDocumentUseCase.invoke(document)
            },
            onSuccess = { response ->
                onComplete(response.documentId.toString())
            },
            showError = true,
            onFinally = {
                _isLoading.value = false
            },
            genericError = "Error creando el documento",
            genericIcon = R.drawable.ic_info_off
        )
    }

    /**
     * Runs [onComplete] once the document signing reaches its success page.
     * @param url The URL viewing at the moment.
     * @param onComplete The callback to be executed when the document has been signed.
     */
    override fun checkSignStatus(url: String, onComplete: () -> Unit) {
        // As in checkIdentityStatus, only an exact string match of the page URL counts as a
        // finished signature; onComplete runs inside viewModelScope.
        if (url == "https://sefide.com/OK" ) {
            viewModelScope.launch {
                onComplete()
            }
        }
    }

    



}
