/*
 * Hosts a four-step card request flow in a Compose navigation graph: confirming the request,
 * choosing an account, signing a contract, then a success screen. The account picked in the second
 * step is held in composable state and passed into the third step's contract type. One
 * RegisterViewModel instance is shared by the first and third steps. While the HomeViewModel
 * reports loading, an overlay covers the graph.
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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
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
import es.lorravio.momo.features.createcard.view.composable.SelectAccountScreen
import es.lorravio.momo.features.home.viewmodel.HomeViewModel
import es.lorravio.momo.features.register.view.CardRegistrationScreen
import es.lorravio.momo.features.register.view.SignContractURLType
import es.lorravio.momo.features.register.view.SignContractView
import es.lorravio.momo.features.register.view.SuccessScreen
import es.lorravio.momo.features.register.viewmodel.RegisterViewModel
import es.lorravio.momo.ui.theme.White

@AndroidEntryPoint
class CreateCardActivity: Hilt_CreateCardActivity() {
    /**
     * Returned by getLoggedViewModel, also passed to the account selection screen, and the source
     * of the loading flag.
     */
    private val viewModel: HomeViewModel by viewModels()
    /**
     * Assigned each time Content composes, so reading it before Content has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var navController : NavHostController
    override fun getLoggedViewModel(): HomeViewModel {
        return viewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    @Composable
    override fun Content() {
       // Remembered across recompositions so the account chosen in step2 is still present when
       // step3 builds its contract type.
       var accountId by remember { mutableStateOf("Texto inicial") }
        // Obtained once here, outside the routes, so step1 and step3 share the same instance.
        val registerViewModel = hiltViewModel<RegisterViewModel>()
        navController = rememberNavController()
        // Collected as state so the overlay below appears and disappears on recomposition.
        val isLoading = viewModel.loadingState.collectAsState().value
        NavHost(navController, startDestination = "step1") {
            composable("step1") {
                CardRegistrationScreen(onComplete = {
                    navController.navigate("step2")
                }, onClose = {
                    finish()
                }, title = "Confirmar solicitud de tarjeta", firstDescription = "¿Quieres solicitar una nueva tarjeta?", secondDescription =  "¡Vamos allá!" , registerViewModel = registerViewModel)
            }
            composable("step2") {
                // Backing out of account selection closes the whole flow rather than returning to
                // step1.
                SelectAccountScreen(viewModel = viewModel, onBack = {
                    finish()
                }, onSelect = {
                    accountId = it
                    navController.navigate("step3")
                })
            }
            composable("step3") {
                // The chosen account travels to the contract screen through NewCard(accountId).
                SignContractView(url = "", onComplete = {
                    navController.navigate("step4")
                }, onDecline = {
                    finish()
                }, type = SignContractURLType.NewCard(accountId), registerViewModel = registerViewModel)
            }
            composable("step4") {
                // Dismissing the success screen ends the activity.
                SuccessScreen {
                    finish()
                }
            }
        }
        // Semi-transparent loading overlay drawn above the navigation host
        if(isLoading == true) {
            // At 0.8 alpha, the current step stays faintly visible behind the centred shimmer.
            Box(
                contentAlignment = Alignment.Center,
                modifier = Modifier.background(White.copy(alpha = 0.8f)).fillMaxSize().padding(16.dp)
            ) {
               ShimmerLoading()
            }
        }
    }
}
