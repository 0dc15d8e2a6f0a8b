/*
 * Hosts the legal information screen as a Hilt activity whose Compose content collects the view
 * model's web view URL. The screen's back action finishes the activity, and a non-empty URL
 * overlays a WebViewScreen whose close callback goes back to the view model.
 */
package es.lorravio.momo.features.legalinfo.view

import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import dagger.hilt.android.AndroidEntryPoint
import es.lorravio.momo.core.base.view.composable.WebViewScreen
import es.lorravio.momo.features.legalinfo.view.composable.LegalInfoScreen
import es.lorravio.momo.features.legalinfo.viewmodel.LegalInfoViewModel

@AndroidEntryPoint
class LegalInfoActivity : Hilt_LegalInfoActivity() {

    val viewModel: LegalInfoViewModel by viewModels()

    override fun getLoggedViewModel(): LegalInfoViewModel {
        return viewModel
    }

    @Composable
    override fun Content() {

        val showWebViewUrl by viewModel.showWebViewUrl.collectAsState()

        LegalInfoScreen(viewModel) {
            finish()
        }

        // Emptiness, not null, decides visibility: the overlay is drawn only while the collected
        // URL holds text.
        if (showWebViewUrl.isNotEmpty()) {
            WebViewScreen("Perfil", {
                viewModel.onCloseWebView()
            }, showWebViewUrl)
        }
    }

}
