/*
 * Runs the transfer flow in an activity: the view model scoped to this activity gets the launching
 * intent in onCreate, and the Compose content shows TransferScreen, which finishes the activity
 * when dismissed.
 */
package es.lorravio.momo.features.beneficiaries.view

import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import dagger.hilt.android.AndroidEntryPoint
import es.lorravio.momo.features.transfers.view.composables.TransferScreen
import es.lorravio.momo.features.transfers.viewmodel.TransferViewModel

@AndroidEntryPoint
class BeneficiaryActivity : Hilt_BeneficiaryActivity() {

    private val viewModel: TransferViewModel by viewModels()

    override fun getLoggedViewModel(): TransferViewModel = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Comes after super.onCreate; on recreation onCreate runs again, so the view model
        // receives the same intent a second time.
        viewModel.onActivityLoaded(intent)
    }

    @Composable
    override fun Content() {
        TransferScreen(viewModel = viewModel, onDismiss = { finish() })
    }
}
