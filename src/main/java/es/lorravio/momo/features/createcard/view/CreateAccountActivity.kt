/*
 * Runs a three-step account-opening flow in Compose: a registration screen, then a contract
 * signing screen, then a success screen, linked by string routes on a NavHost. One
 * RegisterViewModel is created in Content and handed to the first two steps, so they share it.
 * Closing, declining or finishing the last step ends the activity. While the HomeViewModel loading
 * flag is true, a translucent shimmer overlay covers the flow.
 */
package es.lorravio.momo.features.createcard.view

import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import dagger.hilt.android.AndroidEntryPoint
import es.lorravio.momo.core.base.view.composable.ShimmerLoading
import es.lorravio.momo.features.home.viewmodel.HomeViewModel
import es.lorravio.momo.features.register.view.AccountRegistrationScreen
import es.lorravio.momo.features.register.view.SignContractURLType
import es.lorravio.momo.features.register.view.SignContractView
import es.lorravio.momo.features.register.view.SuccessScreen
import es.lorravio.momo.features.register.viewmodel.RegisterViewModel
import es.lorravio.momo.ui.theme.White

@AndroidEntryPoint
class CreateAccountActivity : Hilt_CreateAccountActivity() {

    /**
     * Assigned on each composition of Content; being lateinit, reading it before Content first
     * runs throws UninitializedPropertyAccessException.
     */
    lateinit var navController: NavHostController

    private val viewModel: HomeViewModel by viewModels()

    /**
     * Hands back the same activity-scoped HomeViewModel whose loadingState drives the overlay
     * below.
     */
    override fun getLoggedViewModel(): HomeViewModel {
        return viewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    @Composable
    override fun Content() {
        // Obtained outside the NavHost destinations so step1 and step2 receive the same instance
        // rather than one per destination.
        val registerViewModel = hiltViewModel<RegisterViewModel>()
        navController = rememberNavController()
        // Collecting as state makes Content recompose each time loadingState emits, toggling the
        // overlay.
        val isLoading = viewModel.loadingState.collectAsState()

        NavHost(
            navController = navController,
            startDestination = "step1"
        ) {
            // Completing pushes step2 on top of step1, so system back returns here.
            composable("step1") {
                AccountRegistrationScreen(
                    onComplete = {
                        navController.navigate("step2")
                    },
                    onClose = {
                        finish()
                    },
                    title = "Alta de cuenta",
                    firstDescription = "Vamos a abrir tu primera cuenta con nosotros",
                    secondDescription = "¡Agárrate que despegamos!",
                    registerViewModel = registerViewModel
                )
            }
            composable("step2") {
                // The first and fourth arguments are positional; onComplete pushes step3 and
                // onDecline ends the activity.
                SignContractView(
                    "",
                    onComplete = { navController.navigate("step3") },
                    onDecline = { finish() },
                    SignContractURLType.NewAccount,
                    registerViewModel = registerViewModel
                )
            }
            composable("step3") {
                SuccessScreen(onComplete = {
                    finish()
                })
            }
        }

        // Emitted after the NavHost, so the 80%-opaque white box is drawn over the current step
        // and fills the screen.
        if (isLoading.value) {
            Box(
                modifier = Modifier
                    .background(White.copy(alpha = 0.8f))
                    .fillMaxSize()
                    .padding(16.dp),
                contentAlignment = Alignment.Center
            ) {
                ShimmerLoading()
            }
        }
    }
}
