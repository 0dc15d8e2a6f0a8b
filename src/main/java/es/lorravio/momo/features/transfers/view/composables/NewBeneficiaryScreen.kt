/*
 * Shows a form that collects a beneficiary alias and account number, with an option to mark the
 * beneficiary as a favourite, and passes the result to the view model. The local fields are filled
 * once from the view model's transferDetails LiveData and then kept in remembered Compose state.
 * Each recomposition checks the field lengths to decide whether the button is enabled. Pressing
 * the button builds a Beneficiary and hands it to saveBeneficiary.
 */
package es.lorravio.momo.features.transfers.view.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import es.lorravio.momo.features.transfers.model.Beneficiary
import es.lorravio.momo.features.transfers.viewmodel.interfaces.ITransferViewModel
import es.lorravio.momo.features.transfers.viewmodel.mock.MockTransferViewModel
import es.lorravio.momo.ui.composables.UIElements
import es.lorravio.momo.ui.theme.AppTheme
import es.lorravio.momo.ui.theme.Black
import es.lorravio.momo.ui.theme.bodySM
import es.lorravio.momo.ui.theme.GrayDark
import es.lorravio.momo.ui.theme.typography

@Composable
fun NewBeneficiaryScreen(viewModel: ITransferViewModel) {
    // The observed value is nullable, so the initial field values below fall back to empty
    // strings.
    val transferState = viewModel.transferDetails.observeAsState()

    // remember has no key, so the initializer runs only on first composition: later emissions of
    // transferDetails never overwrite what the user typed, and data that arrives after the first
    // frame is not picked up.
    var destination by remember {
        mutableStateOf(transferState.value?.destination ?: "")
    }
    var recipientName by remember {
        mutableStateOf(transferState.value?.recipientName ?: "")
    }
    var saveAsFavourite by remember {
        mutableStateOf(false)
    }
    // The length must be exactly 24, matching the minLength and maxLength given to the account
    // field. For example, 23 or 25 characters both fail.
    val isDestinationValid = destination.length == 24
    // No trimming is done, so spaces count toward the length. For example, "Ana" passes and "Al"
    // does not.
    val isNameValid = recipientName.length >= 3
    // Both checks are recomputed on every recomposition triggered by a field change.
    val isNextButtonEnabled = isDestinationValid && isNameValid

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = "Introduce los datos del beneficiario",
            color = Black,
            style = typography.headlineSmall.copy(fontWeight = FontWeight.Medium),
        )

        Spacer(modifier = Modifier.height(30.dp))

        UIElements.CustomTextField(
            modifier = Modifier.fillMaxWidth(),
            value = recipientName,
            onValueChange = { recipientName = it },
            label = "Alias",
            minLength = 3,
        )

        Spacer(modifier = Modifier.height(10.dp))

        UIElements.IBANTextField(
            value = destination,
            onValueChange = { newValue: String ->
                destination = newValue
            },
            label = "Número de cuenta",
            minLength = 24,
            maxLength = 24,
        )

        Spacer(modifier = Modifier.height(30.dp))

        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,

                ) {
                Text(
                    text = "Guardar como beneficiario favorito",
                    color = Black,
                    style = typography.bodyMedium.copy(
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Medium ),
                )

                // Weighted spacer that fills the free width, pushing the checkbox to the row's
                // right edge.
                Spacer(modifier = Modifier.weight(1f))

                UIElements.CustomCheckbox(
                    modifier = Modifier.size(22.dp),
                    checked = saveAsFavourite,
                    onCheckedChange = { saveAsFavourite = it },
                )
            }


            // Small gap between the checkbox row and its explanatory text.
            Spacer(modifier = Modifier.height(5.dp))

            Text(
                text = "Con tus beneficiarios favoritos no te\npediremos tu clave PIN",
                color = GrayDark,
                style = bodySM,
            )
        }

        // Takes the leftover vertical space so the button sits at the bottom when the parent gives
        // this column a bounded height.
        Spacer(modifier = Modifier.weight(1f))

        // The click reads the current state values and sends them as one Beneficiary. The button
        // stays disabled until both length checks pass.
        UIElements.CustomPrimaryButton(
            Modifier.fillMaxWidth(),
            onClick = {
                viewModel.saveBeneficiary(
                    Beneficiary(
                        name = recipientName,
                        iban = destination,
                        isFavourite = saveAsFavourite,
                    ),
                )
            },
            text = "Siguiente",
            enabled = isNextButtonEnabled,
        )

        Spacer(modifier = Modifier.height(20.dp))
    }

}

@Preview
@Composable
fun PreviewNewBeneficiaryScreen() {
    AppTheme {
        // Renders the screen with a mock view model, so no real transfer data is needed.
        NewBeneficiaryScreen(MockTransferViewModel())
    }
}
