/*
 * Collects the amount, concept, recipient name and delivery speed for a transfer and hands them to
 * the view model in a single call. The three text fields start from the view model's observed
 * transferDetails and are then held as local Compose state. A scrollable form sits above a bottom
 * "Siguiente" button, which stays disabled until the amount and concept are filled in. The speed
 * choice is a local flag toggled by two side-by-side buttons.
 */
package es.lorravio.momo.features.transfers.view.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import es.lorravio.momo.R
import es.lorravio.momo.features.transfers.viewmodel.interfaces.ITransferViewModel
import es.lorravio.momo.ui.brand.BrandOverrides
import es.lorravio.momo.ui.composables.UIElements
import es.lorravio.momo.ui.theme.AppTheme
import es.lorravio.momo.ui.theme.Black
import es.lorravio.momo.ui.theme.GrayIntermediate
import es.lorravio.momo.ui.theme.PrimaryColor
import es.lorravio.momo.ui.theme.typographyAccent

@Composable
fun EnterTransferDetailsBeneficiaryScreen(
    viewModel: ITransferViewModel,
) {

    // Allowed characters for the concept and recipient name, 3 to 140 long (as the button's check)
    val rexConcept: Regex = Regex(pattern = "^[A-Za-z0-9/\\-?():.,‘+\\s]{3,140}\$")

    // observeAsState starts from the LiveData's current value, which can be null. The null case is
    // covered by the fallbacks below.
    val transferDetails by viewModel.transferDetails.observeAsState()

    // remember has no keys, so these initial values are read only on first composition. If
    // transferDetails is still null then, the fields start empty, and later emissions do not
    // refill them.
    var amount by remember { mutableStateOf(transferDetails?.formattedAmount ?: "") }
    var concept by remember { mutableStateOf(transferDetails?.concept ?: "") }
    var addresseeName by remember { mutableStateOf(transferDetails?.recipientName ?: "") }
    // The speed choice is not read from transferDetails, so the screen always opens with the
    // standard option selected.
    var isPriority by remember { mutableStateOf(false) }

    // Recomputed on every recomposition from the current state. Only the amount and the concept
    // length are checked; the recipient name is not. For example, amount "10" with concept "ab"
    // leaves the button disabled, and typing "abc" enables it.
    val showButtonContinue = amount.isNotEmpty() && concept.length >= 3

    val scroll = rememberScrollState()

    // The outer column fills the screen so the inner column's weight can take the space the bottom
    // button and spacer leave over.
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // weight(1f) gives this column all remaining height, and its content scrolls inside it.
        // This keeps the continue button pinned at the bottom however long the form grows.
        Column(
            modifier = Modifier
                .weight(weight = 1f)
                .verticalScroll(state = scroll),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                "Introduce los datos de la transferencia",
                modifier = Modifier.padding(vertical = 20.dp),
                color = Black,
                style = typographyAccent.headlineSmall.copy(
                    fontWeight = BrandOverrides.homeAccountsBalanceFontWeight
                )
            )

            Spacer(modifier = Modifier.height(height = 30.dp))

            // The field is hoisted: it shows the local amount and writes every edit straight back
            // into it.
            UIElements.AmountTextField(
                amount = amount,
                onAmountChange = { amount = it },
                "Importe"
            )

            Spacer(modifier = Modifier.height(height = 15.dp))

            // Concept input, capped at 140 characters and 4 lines, with the shared rexConcept
            // pattern passed in.
            UIElements.CustomTextField(
                value = concept,
                onValueChange = { concept = it },
                label = "Concepto",
                modifier = Modifier.fillMaxWidth(),
                maxLength = 140,
                maxLines = 4,
                textFormatPattern = rexConcept
            )

            Spacer(modifier = Modifier.height(height = 10.dp))

            // The recipient name reuses the concept's pattern and limits.
            UIElements.CustomTextField(
                value = addresseeName,
                onValueChange = { addresseeName = it },
                label = "Nombre del destinatario",
                modifier = Modifier.fillMaxWidth(),
                maxLength = 140,
                maxLines = 4,
                textFormatPattern = rexConcept,
            )

            Spacer(modifier = Modifier.height(height = 30.dp))

            Text(
                "Elige cuándo llegará el dinero",
                color = Black,
                textAlign = TextAlign.Center,
                style = typographyAccent.titleMedium.copy(
                    fontWeight = BrandOverrides.homeAccountsBalanceFontWeight
                )
            )

            Spacer(modifier = Modifier.height(height = 15.dp))

            // The two buttons act as one toggle over isPriority. Each derives its colour from the
            // flag, so exactly one of them shows PrimaryColor at a time.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(15.dp),
                verticalAlignment = Alignment.Top
            ) {
                // Standard option. Clicking it sets isPriority to false, and it is highlighted
                // while the flag is false.
                Button(
                    onClick = { isPriority = false },
                    modifier = Modifier
                        .weight(1f)
                        .heightIn(min = 60.dp),
                    shape = RoundedCornerShape(15.dp),
                    contentPadding = PaddingValues(horizontal = 12.dp, vertical = 10.dp),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = if (!isPriority) PrimaryColor else GrayIntermediate
                    )
                ) {
                    Text(
                        text = "< 48h ",
                        modifier = Modifier.padding(bottom = 0.dp)
                    )
                    UIElements.IconFromDrawable(
                        R.drawable.line_end_clock,
                        contentdescription = "line with clock",
                        modifier = Modifier
                            .size(12.dp)
                            .alpha(0.8f),
                        Color.Black
                    )
                    // The fee is a fixed label. It is not passed to the view model; only the
                    // priority flag is.
                    Text(
                        text = ": 0,95€",
                    )
                }

                // Selecting this option sends priority = true on continue.
                Button(
                    onClick = { isPriority = true },
                    modifier = Modifier
                        .weight(1f)
                        .heightIn(min = 60.dp),
                    shape = RoundedCornerShape(15.dp),
                    contentPadding = PaddingValues(horizontal = 8.dp, vertical = 10.dp),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = if (isPriority) PrimaryColor else GrayIntermediate
                    )
                ) {
                    // Same-day label, shown on the button that sets isPriority to true.
                    Text(
                        text = "mismo día",
                        modifier = Modifier.padding(bottom = 0.dp)
                    )
                    UIElements.IconFromDrawable(
                        R.drawable.circled_checkmark,
                        contentdescription = "checkmark in circle",
                        modifier = Modifier
                            .size(12.dp)
                            .padding(end = 2.dp)
                            .alpha(0.8f),
                        Color.Black
                    )
                    // Fixed fee label for the same-day option, display only.
                    Text(
                        text = ": 1,50€",
                    )
                }
            }

            Spacer(modifier = Modifier.height(24.dp))

        }

        // Passes the raw text exactly as typed, together with the flag, to
        // setTransferAmountAndConcept. No parsing or trimming happens here, so the view model
        // receives the strings as entered.
        UIElements.CustomPrimaryButton(
            modifier = Modifier.fillMaxWidth(),
            onClick = {
                viewModel.setTransferAmountAndConcept(
                    amount = amount,
                    concept = concept,
                    newAddresseeName = addresseeName,
                    priority = isPriority
                )
            },
            text = "Siguiente",
            enabled = showButtonContinue,
        )

        Spacer(modifier = Modifier.height(height = 20.dp))

    }

}

/**
 * Preview with an empty AppTheme body. No view model is built, so only the theme's background is
 * drawn.
 */
@Preview(showBackground = true)
@Composable
fun PreviewEnterTransferDetailsBeneficiaryScreen() {

    AppTheme {

    }

}
