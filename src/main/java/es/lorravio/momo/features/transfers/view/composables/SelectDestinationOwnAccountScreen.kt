/*
 * Lets the user choose which of their own accounts receives the operation, and passes the choice
 * back to the view model. It observes the view model's destinationAccountList, which is separate
 * from the origin list, as Compose state, so any new emission recomposes the screen. Only entries
 * whose sitCuenta is "AC" are kept. The result is shown as a shimmer while the LiveData has no
 * value, as a message when the filtered list is empty, or as tappable rows separated by dividers.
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
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import es.lorravio.momo.core.base.view.composable.ShimmerLoading
import es.lorravio.momo.features.transfers.viewmodel.interfaces.ITransferViewModel
import es.lorravio.momo.features.transfers.viewmodel.mock.MockTransferViewModel
import es.lorravio.momo.ui.theme.Black
import es.lorravio.momo.ui.theme.GrayMedium
import es.lorravio.momo.ui.theme.typography

@Composable
fun SelectDestinationOwnAccountScreen(viewModel: ITransferViewModel) {

    // The result is null until destinationAccountList holds a value, so null means loading rather
    // than "no accounts". A list whose entries all fail the filter becomes empty instead and falls
    // through to the message branch.
    val destinationAccountListFiltered = viewModel.destinationAccountList.observeAsState().value?.filter {
        it.sitCuenta == "AC"
    }

    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = "Selecciona el destino de la operación",
            color = Black,
            style = typography.headlineSmall.copy(
                fontWeight = FontWeight.Medium
            )
        )

        Spacer(modifier = Modifier.height(20.dp))

        if (destinationAccountListFiltered == null){
            ShimmerLoading()
        } else {
            if (destinationAccountListFiltered.isNotEmpty()){
                // Each row's click lambda captures its own accountInfo, so
                // setDestinationOwnAccount receives the account that was tapped and not the last
                // one in the loop.
                for ((index, accountInfo) in destinationAccountListFiltered.withIndex()){
                    TransferAccountItem(
                        account = accountInfo,
                        onClick = {
                            viewModel.setDestinationOwnAccount(accountInfo)
                        }
                    )
                    // A divider follows every row except the last. For a list of two accounts,
                    // only index 0 gets one.
                    if (index != destinationAccountListFiltered.size -1){
                        HorizontalDivider(color = GrayMedium)
                    }
                }
            } else {
                // This branch shows when the LiveData has emitted but no account passed the
                // filter.
                Text(
                    text = "No tienes cuentas disponibles para un traspaso.",
                    modifier = Modifier.padding(16.dp),
                    color = Black
                )
            }
        } // FIN - ELSE
    }
}

@Preview
@Composable
fun PreviewSelectDestinationOwnAccountScreen(){
    // Feeds the mock view model into the screen so the preview renders without a real data source.
    val model = MockTransferViewModel()
    SelectDestinationOwnAccountScreen(model)
}
