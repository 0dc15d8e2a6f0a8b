/*
 * Robolectric tests that log in as the seed customer and drive Home and its profile tab through
 * Compose semantics. They check three things: the texts on screen, the data the backend
 * replacement stores, and the intents Home starts. Robolectric records each started activity. The
 * started helper consumes one of them at a time, so the assertions that follow see only later
 * starts. Backend data is read and changed only while holding the backend's monitor. clickLast,
 * clickIconAfter, clickSwitch and editPhone pick their node by position, since the same text can
 * appear more than once on screen. enterCode writes one digit into each of the last code boxes.
 */
package es.lorravio.momo.app

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.hardware.biometrics.BiometricManager
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasParent
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeDown
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import es.lorravio.momo.R
import es.lorravio.momo.core.util.getIconResourceByMcc
import es.lorravio.momo.data.repository.DeviceRepositoryImpl
import es.lorravio.momo.data.source.local.DeviceLocalDataSource
import es.lorravio.momo.features.accounts.view.AccountsActivity
import es.lorravio.momo.features.cards.view.CardsActivity
import es.lorravio.momo.features.changepassword.view.ChangePasswordActivity
import es.lorravio.momo.features.changepin.view.ChangePinActivity
import es.lorravio.momo.features.contact.view.ContactActivity
import es.lorravio.momo.features.createcard.view.CreateAccountActivity
import es.lorravio.momo.features.customercancellation.view.CustomerCancellationActivity
import es.lorravio.momo.features.documentsKYC.view.DocumentsKYCActivity
import es.lorravio.momo.features.editcustomer.view.EditAddressActivity
import es.lorravio.momo.features.editcustomer.view.EditEmailActivity
import es.lorravio.momo.features.editcustomer.view.composable.AddressType
import es.lorravio.momo.features.faqs.view.FaqsActivity
import es.lorravio.momo.features.home.viewmodel.HomeViewModel
import es.lorravio.momo.features.language.view.LanguageActivity
import es.lorravio.momo.features.legalinfo.view.LegalInfoActivity
import es.lorravio.momo.features.notifications.view.NotificacionesActivity
import es.lorravio.momo.features.transfers.view.TransferActivity
import es.lorravio.momo.stubs.backend.Customer
import es.lorravio.momo.stubs.backend.obj
import es.lorravio.momo.stubs.backend.post
import es.lorravio.momo.stubs.backend.s
import es.lorravio.momo.stubs.backend.set
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBiometricPrompt

/** Home and profile jobs H1–H7, and the rules they rest on. */
class HomeJobsTest : AppTest() {

    /**
     * Robolectric's shadow of the application. peekNextStartedActivity looks at the next recorded
     * start without removing it, while nextStartedActivity removes it.
     */
    private val app get() = shadowOf(context as Application)

    @Test
    fun h1HomeShowsCardsAccountsAndLastMovementsRefreshesAndOpensAccountCreationWithoutAccounts() {
        val home = logInToHome()
        waitFor("Suscripción streaming")
        waitFor("Traspaso a ahorro")
        assertTrue(screenTexts().containsAll(listOf("Mis tarjetas", "Mi tarjeta", "Últimos movimientos", "Restaurante La Plaza",
            "-12,99€", "Mis cuentas", "Saldo total", "1.703,21€", "Cuenta principal", "1.403,21€", "Ahorro", "300,00€",
            "Cena cumpleaños")))

        // A new card payment reaches Home with a pull to refresh.
        synchronized(backend) {
            val c = backend.customer()
            // A 19,90 card payment on the main account, whose balance is 1.403,21€. The expected
            // balance after refresh is therefore 1.383,31€.
            backend.post(c, c.accounts[0], -19.90, "Librería Central", card = c.cards[0], mcc = "5942", shop = "Librería Central")
        }
        pullToRefresh()
        waitFor("Librería Central")
        // Waiting for the new balance as well as the new movement shows that the accounts were
        // reloaded, not only the movement list.
        waitFor("1.383,31€")

        // Without accounts Home opens account creation, once.
        synchronized(backend) { backend.customer().accounts.clear() }
        // First refresh with no accounts: Home must start account creation.
        pullToRefresh()
        waitUntil { app.peekNextStartedActivity() != null }
        assertEquals(CreateAccountActivity::class.java.name, app.nextStartedActivity.component!!.className)
        // A second refresh with still no accounts must not start account creation again.
        pullToRefresh()
        // The refresh has to finish before checking, so the null below means no second start
        // rather than a start that has not happened yet.
        waitUntil { "Mis cuentas" !in screenTexts() && homeViewModel(home).isRefreshing.value == false }
        assertNull(app.nextStartedActivity)
        home.close()
    }

    @Test
    fun h2CardAccountAndOperarOpenTheirScreensWithHomesExtras() {
        val home = logInToHome()
        waitFor("Mi tarjeta")
        waitFor("Cuenta principal")
        // Card and account are read under the lock before any screen changes them, to compare with
        // the extras Home puts in its intents.
        val (card, main) = synchronized(backend) { backend.customer().let { it.cards[0] to it.accounts[0] } }

        click("Mi tarjeta")
        val toCards = started(CardsActivity::class.java)
        assertEquals(card.s("idTarjeta"), toCards.getStringExtra("param1"))
        // param2 carries every card Home holds, four for the seed customer.
        assertEquals(4, toCards.getParcelableArrayExtra("param2")!!.size)

        click("Cuenta principal")
        val toAccounts = started(AccountsActivity::class.java)
        assertEquals(main.s("idWallet"), toAccounts.getStringExtra("param3"))
        // param4 carries the customer's accounts, three here, and the transfer screen gets the
        // same list.
        assertEquals(3, toAccounts.getParcelableArrayExtra("param4")!!.size)

        click("Operar")
        val toTransfers = started(TransferActivity::class.java)
        assertEquals(3, toTransfers.getParcelableArrayExtra("param4")!!.size)

        // Each screen starts from the intent Home built.
        home.close()
        // use closes each scenario after its block. The screens are launched from Home's intents
        // after Home is closed, so they run on those extras alone.
        ActivityScenario.launch<Activity>(toAccounts).use { waitFor("Cuenta principal") }
        ActivityScenario.launch<Activity>(toCards).use { waitFor("Mi tarjeta") }
    }

    @Test
    fun h3ProfileShowsAddressesEmailAndPhone() {
        logInToHome()
        click("Perfil")
        waitFor("lucia.martin@momo.test")
        assertTrue(screenTexts().containsAll(listOf("Datos personales", "Dirección de residencia", "Calle Mayor Madrid 5",
            "Dirección postal", "Dirección fiscal", "Email", "Móvil", "+34 612 345 678")))
    }

    @Test
    fun h4AddressRowsAndEmailRowOpenTheirEditScreens() {
        logInToHome()
        click("Perfil")
        waitFor("lucia.martin@momo.test")
        for ((row, type) in listOf("Dirección de residencia" to AddressType.RESIDENCE, "Dirección postal" to AddressType.POSTAL,
                "Dirección fiscal" to AddressType.FISCAL)) {
            // clickLast picks the profile's row when an earlier screen left the same text below
            // it.
            clickLast(row)
            val intent = started(EditAddressActivity::class.java)
            // param6 carries the AddressType enum as a Serializable. param5 only has to be
            // present; its content is not checked.
            assertEquals(type, intent.getSerializableExtra("param6"))
            assertTrue(intent.hasExtra("param5"))
        }
        clickLast("Email")
        started(EditEmailActivity::class.java)
        // The edit screen starts from the intent Home built.
        clickLast("Dirección de residencia")
        // The same row again, this time launching the recorded intent so the edit screen really
        // starts from it.
        waitUntil { app.peekNextStartedActivity() != null }
        followStartedActivity()
    }

    /** A phone-sized screen: Robolectric's default one is too short for the SMS step, whose code boxes get no height. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun h5PhoneChangeAsksTheScaCodeThenValidatesTheNewPhone() {
        logInToHome()
        click("Perfil")
        waitFor("+34 612 345 678")

        // Harmless mistake: "No" on the warning leaves the phone as it was and sends nothing.
        editPhone("+34699887766")
        // The warning sheet shown before any phone change.
        waitFor("Importante")
        clickLast("No")
        waitUntil { "Importante" !in screenTexts() }
        // No SCA code recorded means the "No" answer sent no request.
        assertNull(backend.lastScaCode)
        // The backend keeps the number without spaces; the screen shows it grouped as +34 612 345
        // 678.
        assertEquals("+34612345678", synchronized(backend) { backend.customer().data.s("telefonoMovil") })

        // A number another customer holds is refused: the warning sheet goes with the error, leaving no "Si" to tap.
        synchronized(backend) { backend.customers += Customer(obj("idClienteSefide" to "C900001", "telefonoMovil" to "+34655443322"), "", "") }
        // The added customer holds this number, so the backend must refuse the change.
        editPhone("+34655443322")
        clickLast("Si")
        waitFor("Oh, oh, espera")
        waitUntil { "Importante" !in screenTexts() }
        // The error is closed through its "Cerrar" description. onLast takes the dialog drawn
        // last, on top.
        compose.onAllNodes(hasContentDescription("Cerrar") and hasClickAction()).onLast().performSemanticsAction(SemanticsActions.OnClick)
        assertEquals("+34612345678", synchronized(backend) { backend.customer().data.s("telefonoMovil") })

        editPhone("+34699887766")
        clickLast("Si")
        waitFor("Clave sms")
        // The change is authorised with the SCA code. The later verification uses the separate SMS
        // code.
        enterCode(backend.lastScaCode!!)
        clickLast("Aceptar")
        // The number is stored as soon as the SCA code is accepted; the verification flag changes
        // only after the SMS step.
        waitUntil { synchronized(backend) { backend.customer().data.s("telefonoMovil") } == "+34699887766" }
        waitFor("Verificar teléfono")
        clickLast("Si")
        click("Envíame ese sms")
        waitFor("Introduce la clave que te acabamos de enviar por sms")
        enterCode(backend.lastSmsCode!!)
        clickLast("Verificar")
        // "S" is the value the backend stores once the new phone is verified.
        waitUntil { synchronized(backend) { backend.customer().data.s("telefonoMovilVerificado") } == "S" }
        // The verify link disappears and the new number is shown grouped.
        waitUntil { "Envíame ese sms" !in screenTexts() && "+34 699 887 766" in screenTexts() }
    }

    @Test
    fun h6BiometricLoginSwitchedOnAndOff() {
        // The device reports a strong biometric as available, so the profile can offer the switch.
        org.robolectric.shadow.api.Shadow.extract<org.robolectric.shadows.ShadowBiometricManager>(context.getSystemService(BiometricManager::class.java)).apply {
            setCanAuthenticate(true)
            setAuthenticatorType(BiometricManager.Authenticators.BIOMETRIC_STRONG)
        }
        val home = logInToHome()
        click("Perfil")
        waitFor("Acceso por biometría")
        val vm = homeViewModel(home)
        // Availability stays null until the view model has checked it. Clicking earlier would act
        // on an unknown state.
        waitUntil { vm.isBiometricAvailable.value != null }

        clickSwitch("Acceso por biometría")
        // The device's part: the fingerprint is accepted on the prompt the app opened.
        waitUntil { ShadowBiometricPrompt.getCurrentPrompt() != null }
        // The device's part: the prompt the app opened succeeds.
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        waitUntil { vm.isBiometricActivated.value }
        // The switch's result must also be stored on the device, not only held by the view model.
        assertTrue(remembered().isBiometricEnabled)

        clickSwitch("Acceso por biometría")
        waitUntil { !vm.isBiometricActivated.value }
        assertFalse(remembered().isBiometricEnabled)
    }

    @Test
    fun h7EachSettingsRowOpensItsScreenAndCancelOnTheLogoutPromptStays() {
        val home = logInToHome()
        click("Perfil")
        waitFor("Darme de baja")
        // Each row must start its own activity. started consumes each intent, so every pair checks
        // only the start its own click caused.
        listOf("Notificaciones" to NotificacionesActivity::class.java, "Castellano" to LanguageActivity::class.java,
            "Documentos KYC" to DocumentsKYCActivity::class.java, "Contraseña" to ChangePasswordActivity::class.java,
            "PIN" to ChangePinActivity::class.java, "Atención al cliente" to ContactActivity::class.java,
            "Preguntas frecuentes" to FaqsActivity::class.java, "Información legal" to LegalInfoActivity::class.java,
            "Darme de baja" to CustomerCancellationActivity::class.java,
        ).forEach { (row, screen) ->
            clickLast(row)
            started(screen)
        }

        // Harmless mistake: "Cancelar" on the logout prompt (back on Home) closes it and keeps the session.
        home.onActivity { (it as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed() }
        // Back on Home asks before logging out.
        waitFor("Vas a cerrar sesión.\n¿Estás seguro?")
        clickLast("Cancelar")
        waitUntil { "Vas a cerrar sesión.\n¿Estás seguro?" !in screenTexts() }
        // Cancelling starts no activity, so the session stays on Home.
        assertNull(app.nextStartedActivity)
        clickLast("Inicio")
        // "Mis cuentas" shows only on the Home tab.
        waitFor("Mis cuentas")
    }

    @Test
    fun cardAndAccountStatesAndMovementIconsAreShownAsTheCodeMapsThem() {
        synchronized(backend) {
            val c = backend.customer()
            // An empty alias on the card and a null alias on the savings account both take the
            // no-alias wording.
            c.cards[0]["alias"] = ""
            c.accounts[1]["alias"] = null
        }
        val home = logInToHome()
        waitFor("Suscripción streaming")
        // The fallback label ends with the last four characters of this IBAN.
        val savings = synchronized(backend) { backend.customer().accounts[1].s("ibanEde")!! }
        val texts = screenTexts()
        // ACTIVADA without alias: "Tarjeta <marca>" and its movements; pending contract / shipping: their notes.
        assertTrue(texts.containsAll(listOf("Tarjeta VISA", "Tarjeta pendiente de activación", "Tarjeta pendiente de envío")))
        // An account without alias: "Cuenta *<last 4 of the IBAN>"; PR: pending, with no movements asked.
        assertTrue(texts.containsAll(listOf("Cuenta *${savings.takeLast(4)}", "Viajes", "Cuenta pendiente de activación")))

        // The icons of the movements shown come from their mcc.
        val active = { homeViewModel(home).cardsState.value!!.first { it.productSituation == "ACTIVADA" } }
        // Card movements arrive after the cards themselves, so the list is awaited before reading
        // it.
        waitUntil { !active().movimientos.isNullOrEmpty() }
        val shown = active().movimientos!!.take(3)
        assertEquals(listOf("Suscripción streaming", "Restaurante La Plaza", "Supermercado Sol"), shown.map { it.concepto })
        assertEquals(listOf(R.drawable.ic_dispositivos_off, R.drawable.ic_restauracion_off, R.drawable.ic_etiqueta_off),
            shown.map { getIconResourceByMcc(it.mcc) })
        // An empty mcc maps to ic_hoja1_off.
        assertEquals(R.drawable.ic_hoja1_off, getIconResourceByMcc(""))
    }

    @Test
    fun homeShowsTheNewDataAfterEachAliasChangeElsewhere() {
        val home = logInToHome()
        waitFor("Ahorro")
        for (alias in listOf("Hucha", "Vacaciones")) {
            // The account's current label: the first pass renames "Ahorro" to "Hucha", the second
            // renames "Hucha" to "Vacaciones".
            val previous = if (alias == "Hucha") "Ahorro" else "Hucha"
            clickLast(previous)
            // Launched directly, not through followStartedActivity, so it is not in the list
            // closed after the test and is closed by hand below.
            val accounts = ActivityScenario.launch<Activity>(started(AccountsActivity::class.java))
            click("Detalles")
            waitFor("Alias")
            // The first icon after "Alias" opens the field; the same call after typing hits the
            // confirm icon.
            clickIconAfter("Alias")
            compose.onAllNodes(hasSetTextAction() and hasText(previous)).onLast().performTextReplacement(alias)
            clickIconAfter("Alias")
            waitFor("Clave sms")
            enterCode(backend.lastScaCode!!)
            clickLast("Aceptar")
            // accounts[1] is the account renamed here.
            waitUntil { synchronized(backend) { backend.customer().accounts[1].s("alias") } == alias }
            waitUntil { "Clave sms" !in screenTexts() }
            accounts.close()
            // Closing the accounts screen returns to Home, which must show the new alias and no
            // longer the old one.
            waitFor(alias)
            assertFalse(previous in screenTexts())
        }
        home.close()
    }

    private fun started(screen: Class<*>): Intent {
        // Waits because starts can follow a network answer; then removes the intent so the next
        // call sees the next start.
        waitUntil { app.peekNextStartedActivity() != null }
        val intent = app.nextStartedActivity
        assertEquals(screen.name, intent.component!!.className)
        return intent
    }

    private fun homeViewModel(home: ActivityScenario<Activity>): HomeViewModel {
        lateinit var vm: HomeViewModel
        // ViewModelProvider on the activity's own store returns the instance Home uses. onActivity
        // runs before returning, so vm is set.
        home.onActivity { vm = ViewModelProvider(it as androidx.activity.ComponentActivity)[HomeViewModel::class.java] }
        return vm
    }

    private fun remembered() = DeviceRepositoryImpl(DeviceLocalDataSource(context)).getUserRemembered()

    /** The pull gesture on Home's scrolling column. */
    private fun pullToRefresh() {
        // Pull to refresh: the last scrolling node that contains "Mis tarjetas" is Home's column,
        // and a downward swipe triggers the refresh.
        compose.onAllNodes(hasScrollAction() and hasAnyDescendant(hasText("Mis tarjetas"))).onLast().performTouchInput { swipeDown() }
        compose.waitForIdle()
    }

    /** Like click, on the last matching node (Home's screen comes after the login screen left below it). */
    private fun clickLast(text: String) {
        waitFor(text)
        compose.onAllNodes(hasText(text) and hasClickAction()).onLast().performSemanticsAction(SemanticsActions.OnClick)
        compose.waitForIdle()
    }

    /** The switch of a settings row: the clickable inside the clickable row titled [title]. */
    private fun clickSwitch(title: String) {
        // The switch is the clickable child of the clickable row titled [title]; onLast skips
        // copies left on screens below.
        compose.onAllNodes(hasClickAction() and hasParent(hasText(title) and hasClickAction())).onLast()
            .performSemanticsAction(SemanticsActions.OnClick)
        compose.waitForIdle()
    }

    /** Taps the first clickable node after the text [title] among its siblings (the row's edit/confirm icon). */
    private fun clickIconAfter(title: String) {
        waitFor(title)
        val node = compose.onAllNodes(hasText(title), useUnmergedTree = true).onLast().fetchSemanticsNode()
        val siblings = node.parent!!.children
        // The row reads title, then value or field, then icon. With [Móvil, field, tick] the
        // editable field is skipped and the tick is hit, so one call serves both pencil and tick.
        val target = siblings.drop(siblings.indexOfFirst { it.id == node.id } + 1).first {
            SemanticsActions.OnClick in it.config && SemanticsActions.SetText !in it.config
        }
        compose.onNode(SemanticsMatcher("node ${target.id}") { n: SemanticsNode -> n.id == target.id }, useUnmergedTree = true)
            .performSemanticsAction(SemanticsActions.OnClick)
        compose.waitForIdle()
    }

    /** Pencil on the phone row, the new number, then the tick. */
    private fun editPhone(phone: String) {
        clickIconAfter("Móvil")
        // While editing, the field still holds the old number in its grouped form, which is how it
        // is found.
        compose.onAllNodes(hasSetTextAction() and hasText("+34 612 345 678")).onLast().performTextReplacement(phone)
        clickIconAfter("Móvil")
        compose.waitForIdle()
    }

    /** One digit a box, in the last code boxes shown. */
    private fun enterCode(code: String) {
        // Moves the compose clock on by 120 frames before looking for boxes, so that transitions
        // driven by that clock have run.
        repeat(120) { compose.mainClock.advanceTimeByFrame() }
        compose.waitForIdle()
        // The code boxes are the last editable nodes. For a four-digit code the last four boxes
        // are taken, and box i gets digit i.
        val boxes = compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().takeLast(code.length)
        boxes.forEachIndexed { i, box ->
            compose.onNode(SemanticsMatcher("box ${box.id}") { it.id == box.id })
                .performSemanticsAction(SemanticsActions.SetText) { it(AnnotatedString(code[i].toString())) }
            compose.waitForIdle()
        }
        compose.waitForIdle()
    }
}
