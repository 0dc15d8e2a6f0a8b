package es.lorravio.momo.features.home.view.composables.screen

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.fragment.app.FragmentActivity
import es.lorravio.momo.features.home.viewmodel.interfaces.IHomeViewModel
import es.lorravio.momo.ui.composables.HomeTab

@Composable
fun HomeContent(
    selectedTab: HomeTab,
    viewModel: IHomeViewModel,
    activity: FragmentActivity,
    modifier: Modifier = Modifier
) {
    // Chooses the screen for the selected tab, so recomposing with a different tab swaps the
    // content shown.
    when (selectedTab) {
        HomeTab.INICIO -> {
            // Card and account taps go to the view model's click handlers, so this composable does
            // no navigation itself.
            InicioScreen(
                model = viewModel,
                navigateToCardDetail = { info -> viewModel.onCardClicked(info) },
                navigateToAccountDetail = { account -> viewModel.onAccountClicked(account) }
            )
        }
        // Selecting this tab renders nothing here.
        HomeTab.OPERAR -> {
        }
        HomeTab.PERFIL -> {
            // Of the branches shown, only this one uses the activity parameter.
            ProfileScreen(activity = activity)
        }
        HomeTab.ALERTAS -> {
        }
    }
}
