/*
 * Drives address editing. On creation it tells ProfileViewModel which address type to edit. It
 * then renders the change screen, reveals a confirmation once the update succeeds, and shows a
 * full-screen loader while loading is on.
 */
package es.lorravio.momo.features.editcustomer.view

import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import dagger.hilt.android.AndroidEntryPoint
import es.lorravio.momo.core.base.view.composable.FullScreenLoadingView
import es.lorravio.momo.features.editcustomer.view.composable.AddressType
import es.lorravio.momo.features.editcustomer.view.composable.ChangeAddressConfirmationScreen
import es.lorravio.momo.features.editcustomer.view.composable.ChangeAddressScreen
import es.lorravio.momo.features.editcustomer.viewmodel.ProfileViewModel

@AndroidEntryPoint
class EditAddressActivity : Hilt_EditAddressActivity() {
    
    /**
     * viewModels creates one ProfileViewModel per activity on first access, and the instance
     * survives configuration changes. getLoggedViewModel gives the supertype that same instance.
     */
    val viewModel by viewModels<ProfileViewModel>()
    override fun getLoggedViewModel(): ProfileViewModel = viewModel
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing "param6" extra yields null, which falls back to RESIDENCE.
        viewModel.updateAddressType(intent.getSerializableExtra("param6") as AddressType? ?: AddressType.RESIDENCE)
    }
    
    @Composable
    override fun Content() {
        val loadingState = viewModel.loadingState.collectAsState()
        val addressUpdateSuccess = viewModel.addressUpdateSuccess.collectAsState()
        
        ChangeAddressScreen(viewModel) { finish() }
        
        // The lambda { it } starts the confirmation one full height below, so it slides up. Both
        // screens close the activity through finish().
        AnimatedVisibility(
            visible = addressUpdateSuccess.value,
            enter = slideInVertically { it } + fadeIn(),
            exit = slideOutVertically { it } + fadeOut()
        ) {
            ChangeAddressConfirmationScreen { finish() }
        }
        
        // The loader is emitted last and only while loadingState is true.
        if (loadingState.value) {
            FullScreenLoadingView()
        }
    }
}
