package es.lorravio.momo.app

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Context
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import es.lorravio.momo.data.repository.DeviceRepositoryImpl
import es.lorravio.momo.data.source.local.DeviceLocalDataSource
import es.lorravio.momo.keystore.FakeAndroidKeyStore
import es.lorravio.momo.stubs.backend.Backend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowLog
import java.io.File

/** Runs the app as Android starts it (manifest application and launcher) against the backend replacement. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    @get:Rule val compose = createEmptyComposeRule()
    lateinit var backend: Backend
    val context: Context get() = ApplicationProvider.getApplicationContext()

    @Before fun startBackend() {
        if (System.getProperty("momo.log") != null) ShadowLog.stream = System.out
        FakeAndroidKeyStore.install()
        backend = Backend.start()
    }

    /**
     * As on a device, public Downloads lies inside the external storage that FileProvider's external-path
     * names (Robolectric keeps them apart). One fixed folder for every test: FileProvider keeps its roots.
     */
    @Before fun downloadsUnderExternalStorage() {
        val external = File(System.getProperty("java.io.tmpdir"), "momo-external").apply { deleteRecursively() }
        ShadowEnvironment.setExternalStorageDirectory(external.toPath())
        ShadowEnvironment.setExternalStoragePublicDirectory(external.toPath())
    }

    /** Activities left open would keep Compose from going idle in the next test of the same sandbox. */
    @After fun stopBackend() {
        opened.asReversed().forEach { runCatching { it.close() } }
        backend.stop()
    }

    private val opened = mutableListOf<ActivityScenario<Activity>>()

    fun launchApp(): ActivityScenario<Activity> =
        ActivityScenario.launch<Activity>(context.packageManager.getLaunchIntentForPackage(context.packageName)!!).also { opened += it }

    /** Robolectric records the activities the app starts; this launches the last one, extras and all. */
    fun followStartedActivity(): ActivityScenario<Activity> =
        ActivityScenario.launch<Activity>(shadowOf(context as Application).nextStartedActivity!!).also { opened += it }

    /**
     * Waits until the condition holds, running the main looper and the compose clock meanwhile: network
     * answers take real time and reach the screen through the main looper; the splash waits on the compose clock.
     */
    fun waitUntil(timeoutMs: Long = 20_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            compose.mainClock.advanceTimeByFrame()
            compose.waitForIdle()
            if (condition()) return
            check(System.currentTimeMillis() < end) { "Timed out; the screen shows: ${screenTexts()}" }
            Thread.sleep(20)
        }
    }

    fun waitFor(text: String, timeoutMs: Long = 20_000) = waitUntil(timeoutMs) {
        compose.onAllNodesWithText(text, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()
    }

    fun click(text: String) {
        waitFor(text)
        // Through the click action, not a touch: Robolectric's small window may leave the node outside it.
        compose.onAllNodes(hasText(text) and hasClickAction()).onFirst().performSemanticsAction(SemanticsActions.OnClick)
        compose.waitForIdle()
    }

    fun type(label: String, value: String) {
        waitFor(label)
        compose.onAllNodes(hasSetTextAction() and hasText(label)).onFirst().performTextInput(value)
    }

    /**
     * Logs in for real as the seed customer, as a returning user: the device remembers the user (as after an
     * earlier login with the terms accepted) and the notification permission is granted; the app then routes
     * to Home, which the test launches as the app started it.
     */
    fun logInToHome(): ActivityScenario<Activity> {
        shadowOf(context as Application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        DeviceRepositoryImpl(DeviceLocalDataSource(context))
            .saveUserRemembered("Lucía", Backend.SEED_EMAIL, Backend.SEED_PASSWORD, false, true)
        launchApp()
        type("Contraseña", Backend.SEED_PASSWORD)
        click("Entrar")
        waitUntil { shadowOf(context as Application).peekNextStartedActivity() != null }
        return followStartedActivity()
    }

    /** The WebView in [scenario]'s window, if it has one. */
    fun findWebView(scenario: ActivityScenario<Activity>): WebView? {
        fun find(v: View): WebView? = v as? WebView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        var web: WebView? = null
        scenario.onActivity { web = find(it.window.decorView) }
        return web
    }

    /** Waits until [scenario]'s WebView has loaded a page, and returns it. */
    fun webView(scenario: ActivityScenario<Activity>): WebView {
        waitUntil { !findWebView(scenario)?.let { shadowOf(it).lastLoadedUrl }.isNullOrEmpty() }
        return findWebView(scenario)!!
    }

    /**
     * The user passes the backend's page the WebView loaded (signing, a check), which answers with a redirect
     * ([expected], when given); the WebView hands that redirect to its client, as the platform would.
     */
    fun passOnThePage(scenario: ActivityScenario<Activity>, expected: String? = null) {
        waitUntil { findWebView(scenario)?.let { shadowOf(it).lastLoadedUrl?.startsWith(backend.url) } == true }
        val web = findWebView(scenario)!!
        val redirect = backend.visit(shadowOf(web).lastLoadedUrl)
        expected?.let { assertEquals(it, redirect) }
        scenario.onActivity { web.webViewClient.shouldOverrideUrlLoading(web, object : WebResourceRequest {
            override fun getUrl(): Uri = Uri.parse(redirect)
            override fun isForMainFrame() = true
            override fun isRedirect() = true
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }) }
    }

    /** Every text the screen shows now, in order. */
    fun screenTexts(): List<String> {
        compose.waitForIdle()
        return compose.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.Text), useUnmergedTree = true)
            .fetchSemanticsNodes().flatMap { node -> node.config[SemanticsProperties.Text].map { it.text } }
    }
}
