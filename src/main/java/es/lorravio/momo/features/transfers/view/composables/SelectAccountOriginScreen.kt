/*
 * Shows the accounts a transfer can start from and passes the tapped one back to the view model.
 * The screen reads the view model's account list as Compose state, so it recomposes each time that
 * LiveData emits. The list is narrowed to entries whose sitCuenta is "AC" and then drawn in one of
 * three states: a shimmer while there is no value yet, a message when no account passes the
 * filter, or a column of tappable rows.
 */
package es.lorravio.momo.features.transfers.view.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import es.lorravio.momo.core.base.view.composable.ShimmerLoading
import es.lorravio.momo.features.transfers.viewmodel.interfaces.ITransferViewModel
import es.lorravio.momo.features.transfers.viewmodel.mock.MockTransferViewModel
import es.lorravio.momo.ui.brand.BrandOverrides
import es.lorravio.momo.ui.theme.Black
import es.lorravio.momo.ui.theme.GrayMedium
import es.lorravio.momo.ui.theme.typographyAccent

@Composable
fun SelectAccountOriginScreen(viewModel : ITransferViewModel){
    // observeAsState starts from the LiveData's current value, so this stays null until a list has
    // been set. The safe call keeps that null apart from an empty list, and that difference
    // decides between the loading state and the empty state.
    val accountListFiltered = viewModel.accountList.observeAsState().value?.filter {
        it.sitCuenta == "AC"
    }

    Column(modifier = Modifier
        .fillMaxSize()
        , verticalArrangement = Arrangement.Top
        , horizontalAlignment = Alignment.Start
    ) {

        Text(
            text = "¿Desde dónde quieres\n" +
                    "realizar la transferencia?",
            color = Black,
            style = typographyAccent.headlineSmall.copy(
                fontWeight = BrandOverrides.homeAccountsBalanceFontWeight
            )
        )

        Spacer(modifier = Modifier.height(20.dp))

        if (accountListFiltered == null){
            ShimmerLoading()
        } else {
            if (accountListFiltered.isNotEmpty()){
                // Each onClick lambda captures its own accountInfo, so tapping a row sends exactly
                // that account to setAccountOrigin.
                for ((index, accountInfo) in accountListFiltered.withIndex()){
                    TransferAccountItem(
                        account = accountInfo,
                        onClick = {
                            viewModel.setAccountOrigin(accountInfo)
                        }
                    )
                    // Dividers go only between rows. With three accounts, indexes 0 and 1 get a
                    // divider and index 2 does not.
                    if (index != accountListFiltered.size -1){
                        HorizontalDivider(color = GrayMedium)
                    }
                }
            } else {
                Text(
                    text = "No hay cuentas disponibles",
                    modifier = Modifier.padding(16.dp)
                )
            }
        } // FIN - ELSE

    }
}

@Composable
@Preview
fun PreviewSelectAccountOriginScreen(){
    // Renders the screen with the mock view model so the IDE preview needs no real data source.
    val model = MockTransferViewModel()
    SelectAccountOriginScreen(model)
}
