/*
 * Hosts the contact screen. Hilt injects the view model, the base class reads it through
 * getLoggedViewModel, and ContactContent draws the screen, with its close callback ending the
 * activity.
 */
package es.lorravio.momo.features.contact.view

import android.os.Build
import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import dagger.hilt.android.AndroidEntryPoint
import es.lorravio.momo.features.contact.view.composable.ContactContent
import es.lorravio.momo.features.contact.viewmodel.ContactViewModel

@AndroidEntryPoint
class ContactActivity: Hilt_ContactActivity() {

    /**
     * Created lazily and scoped to this activity, so it survives configuration changes.
     */
    val viewModel: ContactViewModel by viewModels()

    /**
     * The base class reads this function, so it must return the Hilt-provided instance.
     */
    override fun getLoggedViewModel(): ContactViewModel = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        // The splash screen is installed only on API 31 and later, and before super.onCreate, as
        // the splash screen library requires.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            installSplashScreen()
        }
        super.onCreate(savedInstanceState)
    }

    @Composable
    override fun Content() {
        ContactContent { finish() }
    }
}
