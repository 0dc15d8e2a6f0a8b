package es.lorravio.momo.app

import android.app.Activity
import android.content.Context
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import es.lorravio.momo.keystore.FakeAndroidKeyStore
import es.lorravio.momo.stubs.backend.Backend
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Runs the app as Android starts it (manifest application and launcher) against the backend replacement. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    @get:Rule val compose = createEmptyComposeRule()
    lateinit var backend: Backend
    val context: Context get() = ApplicationProvider.getApplicationContext()

    @Before fun startBackend() {
        FakeAndroidKeyStore.install()
        backend = Backend.start()
    }

    @After fun stopBackend() = backend.stop()

    fun launchApp(): ActivityScenario<Activity> =
        ActivityScenario.launch(context.packageManager.getLaunchIntentForPackage(context.packageName)!!)

    /** Waits (the splash and network calls take real time) until the screen shows the text. */
    fun waitFor(text: String, timeoutMs: Long = 10_000) = compose.waitUntil(timeoutMs) {
        compose.onAllNodesWithText(text, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()
    }

    /** Every text the screen shows now, in order. */
    fun screenTexts(): List<String> {
        compose.waitForIdle()
        return compose.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.Text), useUnmergedTree = true)
            .fetchSemanticsNodes().flatMap { node -> node.config[SemanticsProperties.Text].map { it.text } }
    }
}
