/*
 * Renders a screen where the user picks which account a new card is requested for, reading the
 * account list from an IHomeViewModel. The screen collects the view model's accountsState, asks
 * the view model to fetch accounts once when it first enters composition, and recomposes as that
 * state changes. A null state shows a shimmer placeholder. Otherwise only accounts whose sitCuenta
 * is "AC" are listed, and tapping one passes its id to onSelect.
 */
package es.lorravio.momo.features.createcard.view.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import es.lorravio.momo.core.base.view.composable.ShimmerLoading
import es.lorravio.momo.features.home.model.asAccountBasicInfo
import es.lorravio.momo.features.home.viewmodel.interfaces.IHomeViewModel
import es.lorravio.momo.features.home.viewmodel.mock.MockHomeViewModel
import es.lorravio.momo.features.transfers.view.composables.TransferAccountItem
import es.lorravio.momo.ui.brand.BrandOverrides
import es.lorravio.momo.ui.composables.Toolbars
import es.lorravio.momo.ui.theme.Black
import es.lorravio.momo.ui.theme.GrayLight
import es.lorravio.momo.ui.theme.GrayMedium
import es.lorravio.momo.ui.theme.typographyAccent

@Composable
fun SelectAccountScreen(
    viewModel: IHomeViewModel,
    onBack: () -> Unit,
    onSelect: (accountId: String) -> Unit,
) {
    // Collecting as State makes the when below recompose whenever the view model publishes a new
    // list, and a null value is treated as still loading.
    val accountsState = viewModel.accountsState.collectAsState()
    // Keyed on Unit, so the fetch runs once each time the screen enters composition rather than on
    // every recomposition; leaving and coming back fetches again.
    LaunchedEffect(Unit) {
        viewModel.fetchAccountsData()
    }
    // Both the back and the close buttons call onBack, so the caller cannot tell which one was
    // pressed.
    Scaffold(topBar = {
        Toolbars.BackAndCloseButtonToolbar(
            title = "",
            textAlign = TextAlign.Start,
            onBackClick = { onBack() },
            onCloseClick = onBack
        )
    }, containerColor = GrayLight) { paddingValues ->

        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
                .padding(horizontal = 20.dp)
                .background(GrayLight),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = "¿Para qué cuenta quieres solicitar tu nueva tarjeta?",
                color = Black,
                style = typographyAccent.headlineSmall.copy(
                    fontWeight = BrandOverrides.homeAccountsBalanceFontWeight
                )
            )
            Spacer(modifier = Modifier.height(20.dp))
            // Binding the state value to accounts lets the else branch use it as a non-null list.
            when (val accounts = accountsState.value){
                null -> {
                    ShimmerLoading()
                }
                else -> {
                    // Only accounts in state "AC" are listed
                    if(accounts.any { it.sitCuenta == "AC" }){
                        val activeAccounts = accounts.filter {it.sitCuenta == "AC" }
                        activeAccounts.forEachIndexed { index, account ->
                            TransferAccountItem(
                                account = account.asAccountBasicInfo(),
                                onClick = {
                                    onSelect(account.id)
                                },
                                style = typographyAccent.titleMedium.copy(
                                    fontWeight = BrandOverrides.homeAccountsBalanceFontWeight
                                )
                            )
                            // A divider goes only between items: with three active accounts,
                            // indices 0 and 1 get one and index 2, the last, does not.
                            if (index != activeAccounts.size - 1) {
                                HorizontalDivider(color = GrayMedium)
                            }
                        }
                    } else {
                        // Shown both when the list is empty and when it holds accounts but none is
                        // in state "AC".
                        Text(
                            modifier = Modifier.padding(16.dp),
                            text = "No hay cuentas disponibles"
                        )
                    }
                }
            }

        }
    }
}

/**
 * Uses MockHomeViewModel with no-op callbacks, so what the preview shows depends on that mock's
 * accountsState and fetchAccountsData.
 */
@Preview(showBackground = true)
@Composable
fun PreviewSelectAccountOriginScreen() {
    SelectAccountScreen(
        viewModel = MockHomeViewModel(),
        onBack = {},
        onSelect = {}
    )
}
