/*
 * Builds a two-destination address editing flow with its own local navigation host. The view
 * model's address type is observed as Compose state and handed, together with the navigation
 * controller and the view model, to the first step's content. That content can move to the
 * selector route, which reads three path arguments and shows CustomPDUSelector on the same
 * controller. Because the controller lives only inside this composable, the toolbar's back action
 * leaves through the caller's onBackClick and not through this host's back stack.
 */
package es.lorravio.momo.features.editcustomer.view.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import es.lorravio.momo.features.editcustomer.viewmodel.interfaces.IProfileViewModel
import es.lorravio.momo.features.editcustomer.viewmodel.mock.MockProfileViewModel
import es.lorravio.momo.features.register.view.CustomPDUSelector
import es.lorravio.momo.ui.composables.Toolbars
import es.lorravio.momo.ui.theme.Black
import es.lorravio.momo.ui.theme.White

@Composable
fun ChangeAddressScreen(
    viewModel : IProfileViewModel,
    onBackClick: () -> Unit
) {

    // collectAsState recomposes the screen whenever the view model's addressType flow emits, so
    // step1 always gets the latest value.
    val addressType by viewModel.addressType.collectAsState()

    // The controller is remembered across recompositions; creating it without remember would reset
    // the back stack on every recomposition.
    val controller = rememberNavController()

    NavHost(navController = controller, startDestination = "step1"){
        composable(
            route = "step1") {
            // Top padding is the scaffold's top inset plus 40dp, and the bottom uses only the
            // bottom inset; both sides get 20dp.
            Scaffold(
                    topBar = {
                        Toolbars.BackButtonToolbar("Perfil",onBackClick, Color.Transparent, Black)
                    },
                    contentColor = White,

                ) { innerPadding ->
                Box (
                    modifier = Modifier
                        .fillMaxSize()
                        .background(White)
                        .padding(20.dp, innerPadding.calculateTopPadding() + 40.dp, 20.dp, innerPadding.calculateBottomPadding())
                )
                {
                    // Passing the controller lets the content open the select route defined below
                    // in this same NavHost.
                    ChangeAddressContent(addressType,controller,viewModel)
                }
            }
        }

        // Selector screen; falls back to the country list when no arguments are given
        composable(
            "select/{selectorKey}/{elementKey}/{value}",
            arguments = listOf(
                navArgument("selectorKey") { type = NavType.StringType },
                navArgument("elementKey") { type = NavType.StringType },
                navArgument("value") { type = NavType.StringType }
            )
        )
        {
            // All three arguments are declared StringType, so getString reads them; a fallback
            // applies only when the arguments bundle or that key is missing.
            val selectorKey = it.arguments?.getString("selectorKey")?: "lk_paises"
            val elementKey = it.arguments?.getString("elementKey")?: "x"
            val value = it.arguments?.getString("value")?: "x"
            // The selector gets the same controller, so any navigation it does stays inside this
            // host.
            CustomPDUSelector(controller, selectorKey, elementKey, value)
        }
    }
}

@Preview(showBackground = true)
@Composable
fun PreviewChangeAddressScreen() {
    // The mock view model lets the preview render without a real data source, and the empty lambda
    // turns back into a no-op.
    ChangeAddressScreen(
        MockProfileViewModel(),
        {}
    )
}
