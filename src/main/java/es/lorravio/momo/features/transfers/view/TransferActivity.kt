/*
 * Hosts the transfer flow. onCreate hands the launching intent to the view model, and Content
 * shows TransferScreen, which finishes the activity when dismissed. A full-screen loading view is
 * added while loadingState is true.
 */
package es.lorravio.momo.features.transfers.view

import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import dagger.hilt.android.AndroidEntryPoint
import es.lorravio.momo.core.base.view.composable.FullScreenLoadingView
import es.lorravio.momo.features.transfers.view.composables.TransferScreen
import es.lorravio.momo.features.transfers.viewmodel.TransferViewModel

@AndroidEntryPoint
class TransferActivity : Hilt_TransferActivity() {

    private val viewModel: TransferViewModel by viewModels()

    /**
     * Returns the same view model instance that Content observes, so the base class works with
     * that instance.
     */
    override fun getLoggedViewModel(): TransferViewModel = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel.onActivityLoaded(intent)
    }

    @Composable
    override fun Content() {
        val loadingState = viewModel.loadingState.collectAsState()

        TransferScreen(viewModel = viewModel, onDismiss = { finish() })

        if (loadingState.value) {
            FullScreenLoadingView()
        }
    }
}
