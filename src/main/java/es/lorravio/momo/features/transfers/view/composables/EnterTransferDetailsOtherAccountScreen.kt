/*
 * Shows a transfer form with an amount field and a concept field, and a continue button pinned
 * below a scrollable area. The fields start from the view model's observed transfer details and
 * then live in local Compose state. Each edit recomposes the screen and recomputes the button's
 * enabled flag. Pressing the button passes the amount, the concept and a priority flag to the view
 * model's setTransferAmountAndConcept.
 */
package es.lorravio.momo.features.transfers.view.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import es.lorravio.momo.features.transfers.viewmodel.interfaces.ITransferViewModel
import es.lorravio.momo.ui.brand.BrandOverrides
import es.lorravio.momo.ui.composables.UIElements
import es.lorravio.momo.ui.theme.AppTheme
import es.lorravio.momo.ui.theme.Black
import es.lorravio.momo.ui.theme.typographyAccent

/**
 * The concept field is also given the regex as a format pattern, while the button check below only
 * counts characters.
 */
@Composable
fun EnterTransferDetailsOtherAccountScreen(viewModel: ITransferViewModel) {

    // Allows letters, digits, whitespace and the symbols / - ? ( ) : . , ‘ + with a length of 3 to
    // 140, matching the concept field's minLength and maxLength.
    val regexValidator = "^[A-Za-z0-9/\\-?():.,‘+\\s]{3,140}$".toRegex()
    // observeAsState has no initial value, so this is null until the LiveData holds a value.
    val transferDetails: ITransferViewModel.TransferDetails? by viewModel.transferDetails.observeAsState()
    // remember has no key, so the starting text is read only at first composition, and a later
    // emission of transferDetails does not refill the field. With no details, the field starts as
    // an empty string.
    var amount by remember {mutableStateOf(value = transferDetails?.formattedAmount ?: "")}
    var concept by remember {mutableStateOf(value = transferDetails?.concept ?: "")}
    // No control on this screen changes this value, so the button always sends false.
    var priority by remember { mutableStateOf(value = false) }

    //Validations
    val hasSelectedAmount = amount.isNotEmpty()
    // The button enables from 3 characters, the field's minimum length; the characters themselves
    // are not checked here.
    val hasConcept = concept.length >= 3
    // The button needs both checks. For example, amount "10" with concept "ab" leaves it disabled.
    // Concept "abc" enables it.
    val enableContinueButton = hasSelectedAmount && hasConcept
    val scrollState = rememberScrollState()

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // weight(1f) gives this column the height left over in the outer column. The fields scroll
        // inside that space, and the button below stays at the bottom.
        Column(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(scrollState)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            //Screen title
            Text(
                text = "Introduce los datos de la transferencia",
                modifier = Modifier.padding(horizontal = 0.dp, vertical = 20.dp),
                color = Black,
                style = typographyAccent.headlineSmall.copy(fontWeight = BrandOverrides.homeAccountsBalanceFontWeight)
            )

            Spacer(modifier = Modifier.height(30.dp))

            //Amount text field
            UIElements.AmountTextField(amount = amount, onAmountChange = {
                amount = it
            }, placeholder = "Importe")

            Spacer(modifier = Modifier.height(10.dp))

            //Concept text field
            UIElements.CustomTextField(concept, onValueChange = {
                concept = it
            }, label = "Concepto", modifier = Modifier.fillMaxWidth(), maxLength = 140, minLength = 3, textFormatPattern = regexValidator)
        }

        //Continue button
        UIElements.CustomPrimaryButton(modifier = Modifier.fillMaxWidth(), onClick = { viewModel.setTransferAmountAndConcept(amount = amount, concept = concept, priority = priority)}, text = "Siguiente", enabled = enableContinueButton)

        Spacer(modifier = Modifier.height(20.dp))

    }

}

@Preview(showBackground = true)
@Composable
fun PreviewEnterTransferDetailsOtherAccountScreen() {
    AppTheme {
    }
}
