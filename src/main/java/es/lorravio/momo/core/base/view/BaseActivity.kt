/*
 * Wraps each subclass's Compose screen in the app theme and overlays the shared modals driven by a
 * view model. onCreate first gets the view model from the subclass through getViewModel, then sets
 * content to BaseContent wrapping Content. BaseContent reads flows and LiveData from that view
 * model and stacks three overlays above the content: an animated OTP modal with a loading overlay,
 * a no-network dialog and a generic error dialog. Each overlay is closed only through view model
 * callbacks.
 */
package es.lorravio.momo.core.base.view

import android.content.res.Configuration
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import dagger.hilt.android.AndroidEntryPoint
import es.lorravio.momo.core.base.view.composable.GenericErrorModalScreen
import es.lorravio.momo.core.base.view.composable.GenericOTPCloseModal
import es.lorravio.momo.core.base.view.composable.NoNetworkScreen
import es.lorravio.momo.core.base.view.composable.ShimmerLoading
import es.lorravio.momo.core.base.viewmodel.BaseViewModel
import es.lorravio.momo.core.util.log
import es.lorravio.momo.ui.theme.AppTheme
import es.lorravio.momo.ui.theme.White

@AndroidEntryPoint
abstract class BaseActivity : Hilt_BaseActivity() {

    /**
     * Assigned in onCreate. Reading it before then throws UninitializedPropertyAccessException,
     * and BaseContent reads it on every composition.
     */
    internal lateinit var viewmodel: BaseViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before setContent, because the first composition already reads viewmodel.
        viewmodel = getViewModel()

        setContent {
            BaseContent {
                Content()
            }
        }
    }

    @Composable
    protected open fun Content() {
        // Default Content
    }

    abstract fun getViewModel(): BaseViewModel

    /**
     * Only logs. Android calls this only for changes the activity declares it handles, and any
     * other configuration change recreates the activity.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        log("Base Activity - Configuration changed: $newConfig")
    }

    @Composable
    protected open fun BaseContent(
        content: @Composable () -> Unit,
    ){
        // Flows are collected with their current values, while each LiveData uses the given
        // initial value until it emits, so the two OTP text defaults show until the view model
        // sets a value.
        val otpLoadingState by viewmodel.showOTPModalLoading.collectAsState()
        val noNetworkState = viewmodel.noNetworkState.observeAsState(false)
        val genericErrorMessage by viewmodel.genericErrorMessage.collectAsState()
        val genericErrorTitle by viewmodel.genericErrorTitle.collectAsState()
        val genericErrorIcon by viewmodel.genericErrorIcon.collectAsState()
        val showGenericErrorModal by viewmodel.showGenericErrorModal.observeAsState(null)
        val showOTPModal by viewmodel.showOTPModal.observeAsState(null)
        val otpModalTitle by viewmodel.OTPModalTitle.observeAsState("Confirmar operación")
        val otpModalDescriptionDetail by viewmodel.OTPModalDescriptionDetail.observeAsState("confirmar la operación.")

        AppTheme {
            Surface(modifier = Modifier.fillMaxSize()) {
                content()

                // The LiveData starts as null, so null and false both keep the modal hidden and
                // only true shows it.
                AnimatedVisibility(visible = showOTPModal == true) {
                    GenericOTPCloseModal(
                        title = otpModalTitle,
                        cause = otpModalDescriptionDetail,
                        baseLoggedViewModel = viewmodel
                    )
                    // Semi-transparent overlay while the OTP operation is in progress
                    if (otpLoadingState) {
                        // Comes after GenericOTPCloseModal in the same scope, so it draws over the
                        // modal at 80% white while otpLoadingState is true.
                        Box(
                            modifier = Modifier
                                .background(color = White.copy(alpha = 0.8f))
                                .fillMaxSize()
                                .padding(16.dp),
                            contentAlignment = Alignment.Center
                        ) {
                            ShimmerLoading()
                        }
                    }
                }

                // Starts as false, so the dialog stays hidden until the LiveData emits true.
                if (noNetworkState.value) {
                    // Tapping outside, pressing back and tapping the close button all call the
                    // same callback. The dialog stays on screen until the view model changes
                    // noNetworkState.
                    Dialog(onDismissRequest = { viewmodel.onNoNetworkScreenDismiss() }) {
                        NoNetworkScreen(
                            onCloseClick = { viewmodel.onNoNetworkScreenDismiss() }
                        )
                    }
                }

                // A null title or message becomes an empty string through orEmpty. The icon is
                // passed on as it is, even if null.
                if (showGenericErrorModal == true) {
                    Dialog(onDismissRequest = { viewmodel.onGenericErrorModalClose() }) {
                        GenericErrorModalScreen(
                            title = genericErrorTitle.orEmpty(),
                            message = genericErrorMessage.orEmpty(),
                            iconRes = genericErrorIcon,
                            onCloseClick = { viewmodel.onGenericErrorModalClose() }
                        )
                    }
                }
            }
        }
    }
}
