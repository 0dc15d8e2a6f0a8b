/*
 * Runs the app's login screens end to end in Robolectric against the stub backend. Each test
 * starts from the launcher and plays the user through Compose semantics clicks and typing. The
 * test also plays the platform's part by hand: the biometric callback, the permission result and
 * the WebView page events. LoginJobsTest holds the scenarios, and LoginAppTest supplies the shared
 * helpers. Those helpers store a remembered user in the device repository, record every opened
 * scenario so @After closes it, and check the next started activity. Each test seeds device or
 * backend state before launching, and reads or edits the backend's customer inside
 * synchronized(backend).
 */
package es.lorravio.momo.app

import android.Manifest
import android.app.Activity
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.biometric.BiometricViewModel
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import com.google.firebase.messaging.RemoteMessage
import es.lorravio.momo.SefideApplication
import es.lorravio.momo.core.base.view.MyFirebaseMessagingService
import es.lorravio.momo.data.repository.DeviceRepositoryImpl
import es.lorravio.momo.data.source.local.DeviceLocalDataSource
import es.lorravio.momo.features.accounts.view.AccountsActivity
import es.lorravio.momo.features.home.view.HomeActivity
import es.lorravio.momo.features.login.view.LoginActivity
import es.lorravio.momo.stubs.backend.Backend
import es.lorravio.momo.stubs.backend.s
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager

/**
 * The login jobs that stay on the login screens (L1, L3–L9, L14), each from the launcher against the
 * backend replacement. Their own Robolectric sandboxes (a distinct instrumentedPackages gives a fresh one): after
 * other tests in the same sandbox these screens (WebView, phone validation) never get idle.
 */
@Config(instrumentedPackages = ["es.lorravio.momo.app.sandbox.login"])
class LoginJobsTest : LoginAppTest() {

    @Test
    fun l1LoginWithEmailAndPasswordThenTermsThenHome() {
        // Granted before launch. l6, which doesn't grant it, gets the app's own "Activar
        // Notificaciones" prompt before reaching Home.
        grantNotifications()
        // open keeps the scenario so closeActivities shuts it after the test, even when an
        // assertion fails midway.
        val login = open(launchApp())
        click("Acceder")
        type("Correo electrónico", Backend.SEED_EMAIL)
        type("Contraseña", Backend.SEED_PASSWORD)
        click("Entrar")
        // A user the device doesn't remember accepts the terms first; then phone, identity and account are in order.
        acceptTerms(login)
        assertStarted(HomeActivity::class.java)
        // device() builds a new repository over the same local store on each call, so this reads
        // back what the login wrote.
        val remembered = device().getUserRemembered()
        assertEquals(Backend.SEED_EMAIL, remembered.userName)
        assertEquals("Lucía", remembered.name)
        assertTrue(remembered.hasAcceptedTerms)
    }

    @Test
    fun l3LoginWithBiometrics() {
        // The platform BiometricManager is the one Robolectric shadows. The androidx constant only
        // supplies the authenticator type value.
        val biometric = context.getSystemService(android.hardware.biometrics.BiometricManager::class.java)
        Shadow.extract<ShadowBiometricManager>(biometric).setCanAuthenticate(true)
        Shadow.extract<ShadowBiometricManager>(biometric).setAuthenticatorType(BiometricManager.Authenticators.BIOMETRIC_STRONG)
        grantNotifications()
        // This is the only test here that passes true as the fourth argument, alongside the
        // biometric setup above.
        device().saveUserRemembered("Lucía", Backend.SEED_EMAIL, Backend.SEED_PASSWORD, true, true)
        val login = open(launchApp())
        click("Inicio sesión con huella")
        // The device's part: the prompt the app opened reports a matching fingerprint.
        var callback: BiometricPrompt.AuthenticationCallback? = null
        // Polls on the main thread until the BiometricViewModel holds a callback whose class is in
        // the app's es.lorravio package. A null callback, or one from any other package, keeps the
        // wait going.
        waitUntil {
            login.onActivity { callback = clientCallback(it as FragmentActivity) }
            callback?.javaClass?.name?.startsWith("es.lorravio") == true
        }
        // The constructor is looked up with getDeclaredConstructor and made accessible, then
        // called with no CryptoObject and the biometric result type.
        val result = BiometricPrompt.AuthenticationResult::class.java
            .getDeclaredConstructor(BiometricPrompt.CryptoObject::class.java, Int::class.javaPrimitiveType)
            .apply { isAccessible = true }.newInstance(null, BiometricPrompt.AUTHENTICATION_RESULT_TYPE_BIOMETRIC)
        // callback was set by the wait above, so the !! holds. Calling it on the main thread
        // stands in for the prompt reporting a matching fingerprint.
        login.onActivity { callback!!.onAuthenticationSucceeded(result) }
        assertStarted(HomeActivity::class.java)
        // The session's user id must be the backend customer's idClienteSefide, which shows the
        // biometric login produced a real session.
        assertEquals(backend.customer().data.s("idClienteSefide"), app.session.getUserId())
    }

    /**
     * Gets a separate sandbox of its own, so the WebView screen can reach idle.
     */
    @Test
    @Config(instrumentedPackages = ["es.lorravio.momo.app.sandbox.l4"])
    fun l4RecoverPasswordPageAndBack() {
        device().saveUserRemembered("Lucía", Backend.SEED_EMAIL, Backend.SEED_PASSWORD, false, true)
        val login = open(launchApp())
        click("¿Problemas para entrar?")
        waitFor("Recuperar contraseña")
        val web = webView(login)
        // The shadow WebView only records the URL. The test then reports the page as finished to
        // the app's WebViewClient itself.
        assertEquals("https://www.wallet-app.example/clientes/#/recuperar-clave", shadowOf(web).lastLoadedUrl)
        login.onActivity { web.webViewClient.onPageFinished(web, shadowOf(web).lastLoadedUrl) }
        // The harmless mistake: the back arrow returns to the login screen.
        clickUnlabeled()
        waitFor("Entrar")
    }

    @Test
    @Config(instrumentedPackages = ["es.lorravio.momo.app.sandbox.l5"])
    fun l5AcceptTermsAfterReadingToTheEnd() {
        grantNotifications()
        device().saveUserRemembered("Lucía", Backend.SEED_EMAIL, Backend.SEED_PASSWORD, false, false)
        val login = open(launchApp())
        type("Contraseña", Backend.SEED_PASSWORD)
        click("Entrar")
        acceptTerms(login)
        assertStarted(HomeActivity::class.java)
        assertTrue(device().getUserRemembered().hasAcceptedTerms)
    }

    @Test
    fun l6NotificationPromptThenSystemRequest() {
        device().saveUserRemembered("Lucía", Backend.SEED_EMAIL, Backend.SEED_PASSWORD, false, true)
        val login = open(launchApp())
        type("Contraseña", Backend.SEED_PASSWORD)
        click("Entrar")
        waitFor("Activar Notificaciones")
        // The flag is already stored while the prompt is on screen, before the user answers it.
        assertTrue(device().getHasSeenNotificationPrompt())
        click("Activar")
        // The system's part: the permission dialog the app asked for, granted.
        login.onActivity { activity ->
            val request = shadowOf(activity).lastRequestedPermission
            assertEquals(Manifest.permission.POST_NOTIFICATIONS, request.requestedPermissions.single())
            // The grant goes to the shadow application first, so a later permission check agrees
            // with the result delivered below.
            shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        }
        assertStarted(HomeActivity::class.java)
    }

    @Test
    fun l7ValidatePhoneWithTheSmsCodeAfterLogin() {
        // Marking the phone as unverified ("N") sends the login through phone validation instead
        // of straight to Home.
        setCustomer("telefonoMovilVerificado", "N")
        logInRemembered()
        waitFor("Te enviaremos un sms a este número, ¿es correcto? ")
        waitFor("+34612345678")
        click("Envíame ese sms")
        waitFor("Introduce la clave que te acabamos de enviar por sms")
        // The code comes from the backend's last sent SMS, so typed and expected values always
        // match.
        typeBoxes(backend.lastSmsCode!!)
        click("Verificar")
        // The success step's close leads on: identity and account are in order, so Home.
        waitUntil { synchronized(backend) { backend.customer().data.s("telefonoMovilVerificado") } == "S" }
        // The code boxes must be gone before clickUnlabeled looks for the success step's close
        // icon.
        waitUntil { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isEmpty() }
        clickUnlabeled()
        assertStarted(HomeActivity::class.java)
    }

    @Test
    @Config(instrumentedPackages = ["es.lorravio.momo.app.sandbox.l8"])
    fun l8VerifyIdentityThroughTheVideoIdPage() {
        // "NE" leaves the official document unverified. The assertion below expects "VE" once the
        // video-ID page passes.
        setCustomer("situacionDocumentoOficial", "NE")
        // The video-ID page needs the camera and microphone granted before "Siguiente".
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        val login = logInRemembered()
        waitFor("Verificación identidad")
        click("Siguiente")
        // The test plays the page reaching the given success URL.
        passOnThePage(login, "https://sefide.com/app/ok")
        assertEquals("VE", synchronized(backend) { backend.customer().data.s("situacionDocumentoOficial") })
        waitFor("Comprobar estado")
        clickUnlabeled()
        assertStarted(HomeActivity::class.java)
    }

    @Test
    @Config(instrumentedPackages = ["es.lorravio.momo.app.sandbox.l9"])
    fun l9OpenTheFirstAccountAndSignItsContract() {
        // With no idWallet on the customer, the login leads to "Alta de cuenta". The size is taken
        // first so the new account can be counted.
        synchronized(backend) { backend.customer().data.remove("idWallet") }
        val accountsBefore = synchronized(backend) { backend.customer().accounts.size }
        val login = logInRemembered()
        waitFor("Alta de cuenta")
        click("Siguiente")
        passOnThePage(login, "https://sefide.com/OK")
        waitFor("Comprobar estado")
        clickUnlabeled()
        assertStarted(HomeActivity::class.java)
        synchronized(backend) {
            val c = backend.customer()
            // The account must grow by exactly one, be in state "AC", and have its idWallet copied
            // to the customer's data.
            assertEquals(accountsBefore + 1, c.accounts.size)
            assertEquals("AC", c.accounts.last().s("sitCuenta"))
            assertEquals(c.accounts.last().s("idWallet"), c.data.s("idWallet"))
        }
    }

    @Test
    fun l14NoNetworkDialog() {
        // Set before launch, so every request goes to a local address where no backend answers,
        // and the app shows its no-network dialog.
        System.setProperty(Backend.URL_PROPERTY, "http://127.0.0.1:1/")
        device().saveUserRemembered("Lucía", Backend.SEED_EMAIL, Backend.SEED_PASSWORD, false, true)
        open(launchApp())
        type("Contraseña", Backend.SEED_PASSWORD)
        click("Entrar")
        waitFor("No hay conexión a internet.")
        clickDescription("Cerrar")
        waitUntil { "No hay conexión a internet." !in screenTexts() }
        waitFor("Entrar")
        // A failed login leaves no session token stored.
        assertNull(app.session.getSessionToken())
    }

}

/**
 * What the login and session tests share: the remembered user, prompt callbacks, icon clicks.
 * A phone-sized screen, so the SMS code boxes are laid out inside the window.
 */
@Config(qualifiers = "w411dp-h891dp")
abstract class LoginAppTest : AppTest() {
    /**
     * Scenarios in the order they were opened, for closeActivities.
     */
    private val opened = mutableListOf<ActivityScenario<Activity>>()

    /** Keeps [scenario] to close at the end: an activity left open (Home) keeps its screen alive and the next test never idles. */
    fun open(scenario: ActivityScenario<Activity>) = scenario.also { opened += it }

    /**
     * Closes the last opened first. runCatching keeps one failing close from skipping the rest.
     */
    @After
    fun closeActivities() = opened.asReversed().forEach { runCatching { it.close() } }

    /**
     * Throws ClassCastException if the test context isn't SefideApplication.
     */
    val app get() = context as SefideApplication

    fun device() = DeviceRepositoryImpl(DeviceLocalDataSource(context))

    fun grantNotifications() = shadowOf(context as Application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)

    /**
     * addProperty replaces any existing value for key, under the same lock the tests read with.
     */
    fun setCustomer(key: String, value: String) = synchronized(backend) { backend.customer().data.addProperty(key, value) }

    /** The remembered seed user logs in with the password (terms accepted, notifications granted). */
    fun logInRemembered(): ActivityScenario<Activity> {
        grantNotifications()
        device().saveUserRemembered("Lucía", Backend.SEED_EMAIL, Backend.SEED_PASSWORD, false, true)
        val login = open(launchApp())
        type("Contraseña", Backend.SEED_PASSWORD)
        click("Entrar")
        return login
    }

    fun assertStarted(activity: Class<*>) {
        // peekNextStartedActivity doesn't consume the intent, so the assertion reads the same one
        // the wait saw. Only the oldest unconsumed start is compared.
        waitUntil { shadowOf(context as Application).peekNextStartedActivity() != null }
        assertEquals(activity.name, shadowOf(context as Application).peekNextStartedActivity().component?.className)
    }

    /** Terms: the checkbox waits for the end of the page, "Aceptar" for the checkbox; the test plays the WebView's part. */
    fun acceptTerms(login: ActivityScenario<Activity>) {
        // The checkbox label appearing marks the terms screen as shown.
        waitFor("He leído y acepto los términos y condiciones de uso")
        val web = webView(login)
        // The terms page must be the expected document. Any other URL fails before the test
        // interacts with the page.
        assertEquals("https://legal.example/app/tyc-20241212.html", shadowOf(web).lastLoadedUrl)
        // onNode needs exactly one node with a toggle state, so the checkbox must be the only one
        // on screen.
        val checkbox = SemanticsMatcher.keyIsDefined(SemanticsProperties.ToggleableState)
        // The checkbox stays disabled until the page has been read to the end.
        assertTrue(SemanticsProperties.Disabled in compose.onNode(checkbox).fetchSemanticsNode().config)
        // The harmless mistake: "Aceptar" can't be tapped before the box is checked.
        assertTrue(compose.onAllNodes(hasText("Aceptar") and isEnabled()).fetchSemanticsNodes().isEmpty())
        // onPageFinished and the scroll run on the main thread. A one-pixel scroll counts as
        // reaching the end.
        login.onActivity {
            web.webViewClient.onPageFinished(web, shadowOf(web).lastLoadedUrl)
            web.scrollTo(0, 1) // the user reads to the end
        }
        // Waits for the app to enable the checkbox before clicking it.
        waitUntil { SemanticsProperties.Disabled !in compose.onNode(checkbox).fetchSemanticsNode().config }
        compose.onNode(checkbox).performSemanticsAction(SemanticsActions.OnClick)
        click("Aceptar")
    }

    /** The callback the app handed to BiometricPrompt (kept by the library's view model on the activity). */
    fun clientCallback(activity: FragmentActivity): BiometricPrompt.AuthenticationCallback? {
        // ViewModelProvider on the activity returns the same BiometricViewModel instance the
        // library keeps for it.
        val model = ViewModelProvider(activity)[BiometricViewModel::class.java]
        // Reads the private mClientCallback by reflection. This returns null until the app has
        // opened a prompt.
        return BiometricViewModel::class.java.getDeclaredField("mClientCallback").apply { isAccessible = true }
            .get(model) as BiometricPrompt.AuthenticationCallback?
    }

    /** A notification message as Firebase delivers it to the service. */
    fun push(title: String, body: String) = RemoteMessage(Bundle().apply {
        // Title and body go under the keys RemoteMessage reads for its notification part.
        putString("gcm.n.e", "1")
        putString("gcm.n.title", title)
        putString("gcm.n.body", body)
    })

    /**
     * Lists every notification the app posted through the shadow NotificationManager.
     */
    fun notifications(): List<Notification> =
        shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications

    /** Clicks the first clickable node that shows no text (an icon button: close, back). */
    fun clickUnlabeled() {
        // Text fields are excluded too, so an empty code box never counts as an icon.
        val matcher = hasClickAction() and SemanticsMatcher("no text") {
            SemanticsProperties.Text !in it.config && SemanticsProperties.ContentDescription !in it.config &&
                SemanticsActions.SetText !in it.config
        }
        // Waits until a match exists, then clicks the first in tree order and lets Compose settle.
        waitUntil { compose.onAllNodes(matcher).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodes(matcher).onFirst().performSemanticsAction(SemanticsActions.OnClick)
        compose.waitForIdle()
    }

    fun clickDescription(description: String) {
        // Waits for a clickable node with this description, then clicks the first in tree order
        // and lets Compose settle.
        waitUntil { compose.onAllNodes(hasContentDescription(description) and hasClickAction()).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodes(hasContentDescription(description) and hasClickAction()).onFirst().performSemanticsAction(SemanticsActions.OnClick)
        compose.waitForIdle()
    }

    fun typeBoxes(code: String) {
        // Waits until there are at least as many text fields as characters. Box i then gets
        // character i, so "4821" puts "4", "8", "2" and "1" into boxes 0 to 3, re-querying the
        // nodes each time.
        waitUntil { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().size >= code.length }
        code.forEachIndexed { i, ch ->
            compose.onAllNodes(hasSetTextAction())[i].performSemanticsAction(SemanticsActions.SetText) { it(AnnotatedString(ch.toString())) }
        }
    }

    /** GET 2.0/cliente with [token]: the backend's status (200, or 401 once the token is spent or revoked). */
    fun getCustomer(token: String): Int = OkHttpClient().newCall(
        Request.Builder().url(backend.url + "2.0/cliente").header("Authorization", "Bearer $token").build()
    ).execute().use { it.code }
}
