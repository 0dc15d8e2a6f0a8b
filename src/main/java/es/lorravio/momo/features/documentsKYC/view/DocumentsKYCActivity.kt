/*
 * Hosts the KYC documents screen. Hilt supplies the DocumentsViewModel, which goes both to the
 * base class through getLoggedViewModel and to DocumentsKYCView, whose back action finishes the
 * activity.
 */
package es.lorravio.momo.features.documentsKYC.view

import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import dagger.hilt.android.AndroidEntryPoint
import es.lorravio.momo.features.documentsKYC.viewmodel.DocumentsViewModel

@AndroidEntryPoint
class DocumentsKYCActivity : Hilt_DocumentsKYCActivity() {

    val viewModel: DocumentsViewModel by viewModels()

    /**
     * Returns the same instance the view receives.
     */
    override fun getLoggedViewModel(): DocumentsViewModel {
        return viewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    @Composable
    override fun Content() {
        DocumentsKYCView(
            viewModel = viewModel,
            onBackClick = {
                finish()
            }
        )
    }
}
