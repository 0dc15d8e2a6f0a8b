/*
 * Implements the home and phone-validation view model contracts with fixed in-memory values rather
 * than fetched data. Most state comes from getters that build a new MutableStateFlow or
 * MutableLiveData holding a constant on every read, so those values never change and separate
 * reads never share an instance. Only the selected tab, the address type, the card list, the
 * account list and the card-details value are stored once per instance, and of these only the
 * selected tab is ever written, by onTabSelected. Cards are built from nested HomeCard and
 * HomeMovement literals and passed through asCardBasicInfo and toCardFullInfo to reach the
 * CardFullInfo type the interface exposes.
 */
package es.lorravio.momo.features.home.viewmodel.mock

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import es.lorravio.momo.core.util.BiometricAuthResult
import es.lorravio.momo.data.model.request.DirectionDTO
import es.lorravio.momo.data.repository.profile.ProfileOperationType
import es.lorravio.momo.features.cards.model.toCardFullInfo
import es.lorravio.momo.features.cards.model.CardFullInfo
import es.lorravio.momo.features.editcustomer.view.composable.AddressType
import es.lorravio.momo.features.home.model.HomeAccount
import es.lorravio.momo.features.home.model.HomeCard
import es.lorravio.momo.features.home.model.asCardBasicInfo
import es.lorravio.momo.features.home.model.HomeMovement
import es.lorravio.momo.features.home.model.ProfileInfo
import es.lorravio.momo.features.home.viewmodel.interfaces.IHomeViewModel
import es.lorravio.momo.features.validatephone.viewmodel.interfaces.IPhoneValidationViewModel
import es.lorravio.momo.ui.composables.HomeTab

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Implements both interfaces in one class, so one instance can be passed wherever either
 * IHomeViewModel or IPhoneValidationViewModel is expected; a member declared by both needs only
 * one override here.
 */
class MockHomeViewModel : IHomeViewModel, IPhoneValidationViewModel {
    override fun onBiometricAuthStateChanged(activity: FragmentActivity, isActivated: Boolean) {
        TODO("Not yet implemented")
    }

    /**
     * Writes the only stored LiveData that any method here changes; setValue on MutableLiveData
     * must run on the main thread, so call this from UI code. The body may use _selectedTab,
     * declared below, because it only runs after construction has initialized the field.
     */
    override fun onTabSelected(tab: HomeTab) { _selectedTab.value = tab }
    /**
     * Starts at HomeTab.INICIO; as a stored field, every observer of selectedTab sees the same
     * instance and each later onTabSelected change.
     */
    private val _selectedTab = MutableLiveData(HomeTab.INICIO)
    override val selectedTab: LiveData<HomeTab> get() = _selectedTab
    /**
     * Stored once and exposed as read-only StateFlow; no member of this class assigns it, so it
     * stays AddressType.RESIDENCE for the life of the instance.
     */
    override val addressType: StateFlow<AddressType> = MutableStateFlow(AddressType.RESIDENCE)

    /**
     * A custom getter, so each read builds a new MutableStateFlow holding null; collectors receive
     * only that single value, and two reads return different objects.
     */
    override val isBiometricAvailable: StateFlow<BiometricAuthResult?>
        get() = MutableStateFlow(null)

    /**
     * Same per-read pattern, always holding true, so consumers always read biometrics as
     * activated.
     */
    override val isBiometricActivated: StateFlow<Boolean>
        get() = MutableStateFlow(true)

    /**
     * Each read yields a new flow holding this literal text, unaffected by anything else in the
     * class.
     */
    override val appVersion: StateFlow<String>
        get() = MutableStateFlow("Version 1.0.0")

    /**
     * Both edit flags hold false on every access, so neither edit state ever reports true.
     */
    override val editAddress: StateFlow<Boolean>
        get() = MutableStateFlow(false)

    override val editEmail: StateFlow<Boolean>
        get() = MutableStateFlow(false)


    override fun onEditAddress() {
        TODO("Not yet implemented")
    }

    override fun onEditEmail() {
        TODO("Not yet implemented")
    }

    override fun updateAddressType(value: AddressType) {
        TODO("Not yet implemented")
    }

    /**
     * Built once through run: inside the block, this is the three-movement list, which becomes the
     * card's movimientos, and the block's last expression, a MutableLiveData already holding the
     * converted card, is what the field stores. Because it has a value, LiveData hands this card
     * to each new active observer of navigateToCardDetails at once, even though onCardClicked
     * never sets it.
     */
    private val _navigateToCardDetails = listOf(
        HomeMovement(
            numeroEvento = 1,
            numeroOperacion = 12345,
            concepto = "Compra en tienda",
            divisa = "€",
            tipoEvento = "COMPRA",
            subtipoEvento = "TARJETA",
            importe = -45.50
        ),
        HomeMovement(
            numeroEvento = 2,
            numeroOperacion = 67890,
            concepto = "Pago online",
            divisa = "€",
            tipoEvento = "COMPRA",
            subtipoEvento = "ONLINE",
            importe = -120.0
        ),
        HomeMovement(
            numeroEvento = 3,
            numeroOperacion = 11223,
            concepto = "Ingreso",
            divisa = "€",
            tipoEvento = "INGRESO",
            subtipoEvento = "TRANSFERENCIA",
            importe = 200.0
        )
    ).run {
        // Positional arguments follow named ones here, which Kotlin only accepts while every named
        // argument sits in its declared position; reordering the named ones breaks compilation.
        val homeCard = HomeCard(
            "1234567890",
            idWallet = "idWallet",
            maskedPan = "*6007",
            cardType = "CREDITO",
            productSituation = "Activa",
            "VISA",
            "Alias Tarjeta",
            movimientos = this
        )

        // Converts in two steps, HomeCard to its basic form and then to CardFullInfo, the type
        // navigateToCardDetails declares.
        val cardBasicInfo = homeCard.asCardBasicInfo()
        val cardFullInfo = cardBasicInfo.toCardFullInfo()
        MutableLiveData(cardFullInfo)
    }
    /**
     * Returns the stored holder, so, unlike the per-read getters, every access shares one
     * instance.
     */
    override val navigateToCardDetails: LiveData<CardFullInfo>
        get() = _navigateToCardDetails

    /**
     * A new MutableLiveData with no value on each read; observers receive nothing, so no
     * account-details navigation is ever emitted.
     */
    override val navigateToAccountDetails: LiveData<HomeAccount>
        get() = MutableLiveData()

    /**
     * Same empty per-read holder, so observers of the transfers signal never receive a value.
     */
    override val navigateToTransfers: LiveData<Boolean>
        get() = MutableLiveData()

    /**
     * Does nothing, so a click leaves navigateToCardDetails holding the card it was built with.
     */
    override fun onCardClicked(card: CardFullInfo) {
    }

    override fun onCardActivateRequest(cardId: String, codSca: String?) {
        TODO("Not yet implemented")
    }

    /**
     * No-op; navigateToAccountDetails stays without a value.
     */
    override fun onAccountClicked(account: HomeAccount) {
    }

    /**
     * No-op; nothing reaches navigateToTransfers.
     */
    override fun onTransfersClick() {
    }

    /**
     * No-op; isRefreshing keeps reporting false, since its getter always returns a new holder with
     * false.
     */
    override fun refreshUserData() {
    }

    override val isRefreshing: LiveData<Boolean>
        get() = MutableLiveData(false)

    /**
     * Builds a new ProfileInfo on every read, so each observer gets its own holder with equal
     * content. The single address has its postal, residence and fiscal flags all false. The
     * trailing "codigoPais" and the email string are positional and rely on the same
     * declared-order rule as the HomeCard call above.
     */
    override val profileInfo: LiveData<ProfileInfo?>
        get() = MutableLiveData(
            ProfileInfo(
                addresses = listOf(
                    DirectionDTO(
                        via = "via",
                        numero = "numero",
                        datosAdicionales = "datosAdicionales",
                        validada = "",
                        metodoValidacion = "",
                        codigoPostal = "codigoPostal",
                        localidad = "localidad",
                        provincia = "provincia",
                        pais = "pais",
                        postal = false,
                        residencia = false,
                        fiscal = false,
                        codigoProvincia = "codigoProvincia",
                        "codigoPais",
                    )
                ),
                "email@correo.example",
                movil = "666555444",
                telefonoMovilVerificado = "S",
                nivelKYC = "1",
            )
        )

    /**
     * No-op; profileInfo is produced entirely by its getter, so nothing is fetched or updated.
     */
    override fun fetchUserData() {

    }

    /**
     * No-op; a loaded profile changes no state here.
     */
    override fun onProfileLoaded() {
    }

    override fun onEditProfile(
        updatedField: String,
        profileOperationType: ProfileOperationType,
        codSca: String?
    ) {
        TODO("Not yet implemented")
    }

    /**
     * Both this and doLogoutSuccess hold false on each access, so no profile error and no logout
     * success is ever reported.
     */
    override val profileInfoError: LiveData<Boolean?>
        get() = MutableLiveData(false)
    override val doLogoutSuccess: LiveData<Boolean>
        get() = MutableLiveData(false)

    override fun doLogout() {
        TODO("Not yet implemented")
    }

    /**
     * Three cards built eagerly at construction, all with the id "1234567890", the same masked PAN
     * and the same three movements, which net -45.50 - 120.0 + 200.0 = 34.50. Only the seventh
     * constructor argument differs: the first card passes "Alias Tarjeta" and the other two pass
     * null.
     */
    private val _cardsState = MutableStateFlow(
        listOf(
            HomeCard(
                "1234567890",
                idWallet = "idWallet",
                maskedPan = "*6007",
                cardType = "CREDITO",
                productSituation = "Activa",
                "VISA",
                "Alias Tarjeta",
                movimientos = listOf(
                    HomeMovement(
                        numeroEvento = 1,
                        numeroOperacion = 12345,
                        concepto = "Compra en tienda",
                        divisa = "€",
                        tipoEvento = "COMPRA",
                        subtipoEvento = "TARJETA",
                        importe = -45.50
                    ),
                    HomeMovement(
                        numeroEvento = 2,
                        numeroOperacion = 67890,
                        concepto = "Pago online",
                        divisa = "€",
                        tipoEvento = "COMPRA",
                        subtipoEvento = "ONLINE",
                        importe = -120.0
                    ),
                    HomeMovement(
                        numeroEvento = 3,
                        numeroOperacion = 11223,
                        concepto = "Ingreso",
                        divisa = "€",
                        tipoEvento = "INGRESO",
                        subtipoEvento = "TRANSFERENCIA",
                        importe = 200.0
                    )
                )
            ).asCardBasicInfo().toCardFullInfo(),
            HomeCard(
                "1234567890",
                idWallet = "idWallet",
                maskedPan = "*6007",
                cardType = "CREDITO",
                productSituation = "Activa",
                "VISA",
                null,
                movimientos = listOf(
                    HomeMovement(
                        numeroEvento = 1,
                        numeroOperacion = 12345,
                        concepto = "Compra en tienda",
                        divisa = "€",
                        tipoEvento = "COMPRA",
                        subtipoEvento = "TARJETA",
                        importe = -45.50
                    ),
                    HomeMovement(
                        numeroEvento = 2,
                        numeroOperacion = 67890,
                        concepto = "Pago online",
                        divisa = "€",
                        tipoEvento = "COMPRA",
                        subtipoEvento = "ONLINE",
                        importe = -120.0
                    ),
                    HomeMovement(
                        numeroEvento = 3,
                        numeroOperacion = 11223,
                        concepto = "Ingreso",
                        divisa = "€",
                        tipoEvento = "INGRESO",
                        subtipoEvento = "TRANSFERENCIA",
                        importe = 200.0
                    )
                )
            ).asCardBasicInfo().toCardFullInfo(),
            HomeCard(
                "1234567890",
                idWallet = "idWallet",
                maskedPan = "*6007",
                cardType = "CREDITO",
                productSituation = "Activa",
                "VISA",
                null,
                movimientos = listOf(
                    HomeMovement(
                        numeroEvento = 1,
                        numeroOperacion = 12345,
                        concepto = "Compra en tienda",
                        divisa = "€",
                        tipoEvento = "COMPRA",
                        subtipoEvento = "TARJETA",
                        importe = -45.50
                    ),
                    HomeMovement(
                        numeroEvento = 2,
                        numeroOperacion = 67890,
                        concepto = "Pago online",
                        divisa = "€",
                        tipoEvento = "COMPRA",
                        subtipoEvento = "ONLINE",
                        importe = -120.0
                    ),
                    HomeMovement(
                        numeroEvento = 3,
                        numeroOperacion = 11223,
                        concepto = "Ingreso",
                        divisa = "€",
                        tipoEvento = "INGRESO",
                        subtipoEvento = "TRANSFERENCIA",
                        importe = 200.0
                    )
                )
            ).asCardBasicInfo().toCardFullInfo()
        )
    )
    /**
     * Narrows the interface's List<CardFullInfo>? to a non-null list, which Kotlin permits because
     * an overriding val may use a subtype; the stored flow is returned, so every reader shares it.
     */
    override val cardsState: StateFlow<List<CardFullInfo>> get() = _cardsState

    /**
     * Two accounts whose movement lists each hold event 3 twice and event 2 once, netting 200.0 -
     * 120.0 + 200.0 = 280.0. They differ in accountName, realBalance and tipoCuenta. realBalance
     * minus availableBalance is 51234.56 - 1234.56 = 50000.00 for the first and 1321.56 - 1234.56
     * = 87.00 for the second.
     */
    private val _accountsState = MutableStateFlow(
        listOf(
            HomeAccount(
                id = "",
                accountName = "Cuenta de Ahorro",
                realBalance = 51234.56,
                availableBalance = 1234.56,
                sitCuenta = "PR",
                divisa = "EUR",
                tipoCuenta = "EDE",
                iban = "ES123123123123123",
                codigoBicIbanEde = "XXXXESAA00",
                movements = listOf(
                    HomeMovement(
                        numeroEvento = 3,
                        numeroOperacion = 11223,
                        concepto = "Ingreso",
                        divisa = "€",
                        tipoEvento = "INGRESO",
                        subtipoEvento = "TRANSFERENCIA",
                        importe = 200.0
                    ),
                    HomeMovement(
                        numeroEvento = 2,
                        numeroOperacion = 67890,
                        concepto = "Pago online",
                        divisa = "€",
                        tipoEvento = "COMPRA",
                        subtipoEvento = "ONLINE",
                        importe = -120.0
                    ),
                    HomeMovement(
                        numeroEvento = 3,
                        numeroOperacion = 11223,
                        concepto = "Ingreso",
                        divisa = "€",
                        tipoEvento = "INGRESO",
                        subtipoEvento = "TRANSFERENCIA",
                        importe = 200.0
                    )
                )
            ),
            HomeAccount(
                id = "",
                accountName = "Viajes y planes",
                realBalance = 1321.56,
                availableBalance = 1234.56,
                sitCuenta = "PR",
                divisa = "EUR",
                tipoCuenta = "NOTEDE",
                iban = "ES123123123123123",
                codigoBicIbanEde = "XXXXESAA00",
                movements = listOf(
                    HomeMovement(
                        numeroEvento = 3,
                        numeroOperacion = 11223,
                        concepto = "Ingreso",
                        divisa = "€",
                        tipoEvento = "INGRESO",
                        subtipoEvento = "TRANSFERENCIA",
                        importe = 200.0
                    ),
                    HomeMovement(
                        numeroEvento = 2,
                        numeroOperacion = 67890,
                        concepto = "Pago online",
                        divisa = "€",
                        tipoEvento = "COMPRA",
                        subtipoEvento = "ONLINE",
                        importe = -120.0
                    ),
                    HomeMovement(
                        numeroEvento = 3,
                        numeroOperacion = 11223,
                        concepto = "Ingreso",
                        divisa = "€",
                        tipoEvento = "INGRESO",
                        subtipoEvento = "TRANSFERENCIA",
                        importe = 200.0
                    )
                )
            )
        )
    )
    /**
     * Same non-null narrowing as cardsState, returning the one stored flow.
     */
    override val accountsState: StateFlow<List<HomeAccount>> get() = _accountsState
    override fun fetchAccountsData() {
        TODO("Not yet implemented")
    }

    /**
     * The phone members from here down are not declared in IHomeViewModel, except the
     * verification-flow and modal ones it also lists, and exist to satisfy
     * IPhoneValidationViewModel directly or through its supertypes.
     */
    override val userPhoneValidated: StateFlow<Boolean> get() = TODO("Not yet implemented")
    override val userPhoneValidationCodeRequested: StateFlow<Boolean> get() = TODO("Not yet implemented")
    override val currentPhoneNumber: StateFlow<String> get() = TODO("Not yet implemented")
    override val phoneUpdateSuccess: StateFlow<Boolean> get() = TODO("Not yet implemented")
    override val showPhoneVerificationFlow: StateFlow<Boolean> get() = TODO("Not yet implemented")
    override val showPhoneWarningModal: StateFlow<Boolean> get() = TODO("Not yet implemented")
    override val showPhoneValidationModal: StateFlow<Boolean> get() = TODO("Not yet implemented")
    override fun closePhoneVerificationModal() { TODO("Not yet implemented") }
    override fun onClosePhoneWarningModal() { TODO("Not yet implemented") }
    override fun onAcceptPhoneModalWarning() { TODO("Not yet implemented") }
    override fun onStartPhoneVerification() { TODO("Not yet implemented") }
    override fun onClosePhoneVerification() { TODO("Not yet implemented") }
    override fun onClosePhoneVerificationProcess() { TODO("Not yet implemented") }
    override fun requestPhoneVerificationCode() { TODO("Not yet implemented") }
    override fun confirmPhoneVerificationCode(verificationCode: String) { TODO("Not yet implemented") }
    override val loadingState: StateFlow<Boolean> get() = TODO("Not yet implemented")
    override fun editPhone(newPhone: String, codSca: String?) { TODO("Not yet implemented") }

    /**
     * The network, generic-error and OTP members below are likewise absent from IHomeViewModel and
     * come from the second interface's contract.
     */
    override val noNetworkState: LiveData<Boolean> get() = TODO("Not yet implemented")
    override val genericErrorIcon: StateFlow<Int> get() = TODO("Not yet implemented")
    override val genericErrorTitle: StateFlow<String?> get() = TODO("Not yet implemented")
    override val genericErrorMessage: StateFlow<String?> get() = TODO("Not yet implemented")
    override val showGenericErrorModal: LiveData<Boolean> get() = TODO("Not yet implemented")
    override val OTPModalTitle: LiveData<String> get() = TODO("Not yet implemented")
    override val OTPModalDescriptionDetail: LiveData<String> get() = TODO("Not yet implemented")
    override val showOTPModal: LiveData<Boolean> get() = TODO("Not yet implemented")
    override val showOTPModalLoading: StateFlow<Boolean> get() = TODO("Not yet implemented")

    override fun onNoNetworkScreenDismiss() { TODO("Not yet implemented") }
    override fun onGenericErrorModalClose() { TODO("Not yet implemented") }

    override fun onGenericOTPModal(codSca: String?) { TODO("Not yet implemented") }

    override fun isInvalidSCAError(error: Throwable): Boolean {
        TODO("Not yet implemented")
    }

    override fun onGenericOTPModalCanceled() { TODO("Not yet implemented") }
}
