/*
 * Runs a two-step signing flow in a Compose navigation graph: the first step shows the contract
 * whose URL comes from the launching intent, and the second shows a success screen. Either step
 * can close the activity. While the HomeViewModel's loadingState is true, a translucent shimmer
 * box is emitted after the graph. The RegisterViewModel is fetched in Content and passed to the
 * contract step.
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
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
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
import es.lorravio.momo.features.register.view.SignContractURLType
import es.lorravio.momo.features.register.view.SignContractView
import es.lorravio.momo.features.register.view.SuccessScreen
import es.lorravio.momo.features.register.viewmodel.RegisterViewModel
import es.lorravio.momo.ui.theme.White

@AndroidEntryPoint
class SignActivity : Hilt_SignActivity() {
    private lateinit var navController: NavHostController
    /**
     * Activity-scoped view model. The base class gets it through getLoggedViewModel, and Content
     * reads its loadingState.
     */
    private val viewModel: HomeViewModel by viewModels<HomeViewModel>()

    override fun getLoggedViewModel(): HomeViewModel = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    @Composable
    override fun Content() {
        val text = remember { mutableStateOf("Texto inicial") }
        val loginViewModel = hiltViewModel<RegisterViewModel>()
        // This field is reassigned on every composition of Content. rememberNavController returns
        // the same controller across recompositions, so the field stays on the one driving the
        // NavHost.
        navController = rememberNavController()
        val loading = viewModel.loadingState.collectAsState()

        NavHost(navController, startDestination = "step1") {
            // If the URL_KEY extra is missing, an empty string is passed instead of null. The
            // first callback moves to step2 and the second finishes the activity.
            composable("step1") {
                SignContractView(
                    intent.getStringExtra("URL_KEY") ?: "",
                    { navController.navigate("step2") },
                    { finish() },
                    SignContractURLType.None,
                    loginViewModel
                )
            }
            composable("step2") {
                SuccessScreen { finish() }
            }
        }

        // Emitted only while loadingState is true. fillMaxSize and the 80% opaque white background
        // let the box cover the area it is given.
        if (loading.value) {
            Box(
                contentAlignment = Alignment.Center,
                modifier =
                    Modifier
                        .background(White.copy(alpha = 0.8f))
                        .fillMaxSize()
                        .padding(16.dp),
            ) {
                ShimmerLoading()
            }
        }
    }
}
