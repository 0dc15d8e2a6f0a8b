/*
 * Collects the details of a transfer to an external account. Each field lives in local Compose
 * state that is seeded once from the view model's transferDetails. The continue button is enabled
 * only when the account number, amount and concept pass simple length checks. Tapping it passes
 * every value to setTransferDetails in a single call. Delivery speed is a two-button toggle over
 * one Boolean, and the favourite checkbox appears only while saving as beneficiary is ticked. The
 * fields scroll inside a weighted column, so the button stays below them.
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
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import es.lorravio.momo.R
import es.lorravio.momo.features.transfers.viewmodel.interfaces.ITransferViewModel
import es.lorravio.momo.features.transfers.viewmodel.mock.MockTransferViewModel
import es.lorravio.momo.ui.brand.BrandOverrides
import es.lorravio.momo.ui.composables.UIElements
import es.lorravio.momo.ui.theme.AppTheme
import es.lorravio.momo.ui.theme.Black
import es.lorravio.momo.ui.theme.GrayDark
import es.lorravio.momo.ui.theme.GrayIntermediate
import es.lorravio.momo.ui.theme.PrimaryColor
import es.lorravio.momo.ui.theme.bodySM
import es.lorravio.momo.ui.theme.typography
import es.lorravio.momo.ui.theme.typographyAccent

/**
 * "A otra cuenta": account number, recipient, amount, concept, speed and whether to save the
 * recipient as a (favourite) beneficiary. "Siguiente" hands them all to setTransferDetails.
 */
@Composable
fun EnterTransferDetailsScreen(
    viewModel: ITransferViewModel,
) {

    // Allowed characters for the concept and recipient name, 3 to 140 long (as the button's check)
    val rexConcept: Regex = Regex(pattern = "^[A-Za-z0-9/\\-?():.,‘+\\s]{3,140}\$")

    // Null until the LiveData holds a value, so each field below falls back to its empty value.
    val transferDetails by viewModel.transferDetails.observeAsState()

    // Seeded from transferDetails on first composition only, so coming back from the review step
    // shows what was entered.
    var destination by remember { mutableStateOf(transferDetails?.destination ?: "") }
    var recipientName by remember { mutableStateOf(transferDetails?.recipientName ?: "") }
    // The amount field starts from formattedAmount, and that string is what Siguiente sends unless
    // the user edits it.
    var amount by remember { mutableStateOf(transferDetails?.formattedAmount ?: "") }
    var concept by remember { mutableStateOf(transferDetails?.concept ?: "") }
    // With no details yet, priority defaults to false, so the "< 48h" option starts selected.
    var isPriority by remember { mutableStateOf(transferDetails?.priority ?: false) }
    var saveAsBeneficiary by remember { mutableStateOf(transferDetails?.saveAsBeneficiary ?: false) }
    var saveAsFavourite by remember { mutableStateOf(transferDetails?.saveAsFavourite ?: false) }

    // The same checks as the sibling screens: a 24-character account number (NewBeneficiaryScreen),
    // a non-empty amount and a concept of at least 3 characters (EnterTransferDetailsBeneficiaryScreen).
    val showButtonContinue = destination.length == 24 && amount.isNotEmpty() && concept.length >= 3

    // Remembered so that the scroll position survives recomposition.
    val scroll = rememberScrollState()

    // Outer column: the scrolling fields on top, then the button and a bottom gap.
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // weight(1f) bounds the scrolling fields and keeps the button pinned below them.
        Column(
            modifier = Modifier
                .weight(weight = 1f)
                .verticalScroll(state = scroll),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The title's weight comes from BrandOverrides, as do the other headings on this
            // screen.
            Text(
                "Introduce los datos de la transferencia",
                modifier = Modifier.padding(vertical = 20.dp),
                color = Black,
                style = typographyAccent.headlineSmall.copy(
                    fontWeight = BrandOverrides.homeAccountsBalanceFontWeight
                )
            )

            Spacer(modifier = Modifier.height(height = 30.dp))

            // minLength and maxLength are both 24, which matches the destination.length == 24
            // check. With 23 characters, for example, Siguiente stays disabled.
            UIElements.IBANTextField(
                value = destination,
                onValueChange = { destination = it },
                label = "Número de cuenta",
                modifier = Modifier.fillMaxWidth(),
                minLength = 24,
                maxLength = 24,
            )

            Spacer(modifier = Modifier.height(height = 10.dp))

            // Uses the same rexConcept as the concept field. showButtonContinue does not read
            // recipientName, so this field's contents do not affect whether Siguiente is enabled.
            UIElements.CustomTextField(
                value = recipientName,
                onValueChange = { recipientName = it },
                label = "Nombre del destinatario",
                modifier = Modifier.fillMaxWidth(),
                maxLength = 140,
                maxLines = 4,
                textFormatPattern = rexConcept,
            )

            Spacer(modifier = Modifier.height(height = 15.dp))

            // The label is passed positionally as the third argument. The amount only has to be
            // non-empty to enable Siguiente, so "0" counts.
            UIElements.AmountTextField(
                amount = amount,
                onAmountChange = { amount = it },
                "Importe"
            )

            Spacer(modifier = Modifier.height(height = 15.dp))

            // Example: with a 24-character account number and any amount, concept "ab" keeps the
            // button disabled and "abc" enables it, since only length is checked there.
            UIElements.CustomTextField(
                value = concept,
                onValueChange = { concept = it },
                label = "Concepto",
                modifier = Modifier.fillMaxWidth(),
                maxLength = 140,
                maxLines = 4,
                textFormatPattern = rexConcept
            )

            Spacer(modifier = Modifier.height(height = 30.dp))

            // Heading for the two delivery-speed buttons below.
            Text(
                "Elige cuándo llegará el dinero",
                color = Black,
                textAlign = TextAlign.Center,
                style = typographyAccent.titleMedium.copy(
                    fontWeight = BrandOverrides.homeAccountsBalanceFontWeight
                )
            )

            Spacer(modifier = Modifier.height(height = 15.dp))

            // The two buttons act as an exclusive pair; only the selected one is drawn in
            // PrimaryColor.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(15.dp),
                verticalAlignment = Alignment.Top
            ) {
                // Standard option: tapping it sets isPriority to false, and the ternary then
                // colours this button PrimaryColor and the other GrayIntermediate. The fee text is
                // fixed and is not sent; only isPriority is.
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
                    // The button content is a RowScope, so the label, the clock icon and the fee
                    // sit in a single row.
                    Text(
                        text = "< 48h ",
                        modifier = Modifier.padding(bottom = 0.dp)
                    )
                    // The icon is 12 dp and drawn at 80% opacity, with Color.Black passed
                    // positionally.
                    UIElements.IconFromDrawable(
                        R.drawable.line_end_clock,
                        contentdescription = "line with clock",
                        modifier = Modifier
                            .size(12.dp)
                            .alpha(0.8f),
                        Color.Black
                    )
                    Text(
                        text = ": 0,95€",
                    )
                }

                // Same-day option: tapping it sets isPriority to true. Its horizontal content
                // padding is 8 dp, against 12 dp on the other button.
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
                    Text(
                        text = "mismo día",
                        modifier = Modifier.padding(bottom = 0.dp)
                    )
                    // padding(end) comes after size, so it is taken out of the 12 dp box, and the
                    // icon is drawn 10 dp wide.
                    UIElements.IconFromDrawable(
                        R.drawable.circled_checkmark,
                        contentdescription = "checkmark in circle",
                        modifier = Modifier
                            .size(12.dp)
                            .padding(end = 2.dp)
                            .alpha(0.8f),
                        Color.Black
                    )
                    Text(
                        text = ": 1,50€",
                    )
                }
            }

            Spacer(modifier = Modifier.height(30.dp))

            // The weighted Spacer pushes the checkbox to the right edge of the row.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                Text(
                    text = "Guardar como beneficiario",
                    color = Black,
                    style = typography.bodyMedium.copy(
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Medium
                    ),
                )
                Spacer(modifier = Modifier.weight(1f))
                // Unticking hides the favourite row below but leaves saveAsFavourite as it was,
                // and Siguiente still sends that value.
                UIElements.CustomCheckbox(
                    modifier = Modifier.size(22.dp),
                    checked = saveAsBeneficiary,
                    onCheckedChange = { saveAsBeneficiary = it },
                )
            }

            // The favourite choice only matters when the recipient is saved.
            if (saveAsBeneficiary) {
                Spacer(modifier = Modifier.height(20.dp))

                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    Text(
                        text = "Guardar como beneficiario favorito",
                        color = Black,
                        style = typography.bodyMedium.copy(
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Medium
                        ),
                    )
                    Spacer(modifier = Modifier.weight(1f))
                    UIElements.CustomCheckbox(
                        modifier = Modifier.size(22.dp),
                        checked = saveAsFavourite,
                        onCheckedChange = { saveAsFavourite = it },
                    )
                }

                Spacer(modifier = Modifier.height(5.dp))

                // The \n breaks the hint into two lines in the smaller grey style.
                Text(
                    text = "Con tus beneficiarios favoritos no te\npediremos tu clave PIN",
                    color = GrayDark,
                    style = bodySM,
                )
            }

            // Space at the end of the scrolled content, above the button.
            Spacer(modifier = Modifier.height(24.dp))
        }

        // Sends the raw field text, the amount exactly as typed; an external account has no
        // wallet id.
        UIElements.CustomPrimaryButton(
            modifier = Modifier.fillMaxWidth(),
            onClick = {
                viewModel.setTransferDetails(
                    amount = amount,
                    concept = concept,
                    destination = destination,
                    walletId = "",
                    recipientName = recipientName,
                    saveAsBeneficiary = saveAsBeneficiary,
                    saveAsFavourite = saveAsFavourite,
                    priority = isPriority
                )
            },
            text = "Siguiente",
            enabled = showButtonContinue,
        )

        // Gap below the button at the bottom of the screen.
        Spacer(modifier = Modifier.height(height = 20.dp))
    }
}

@Preview(showBackground = true)
@Composable
fun PreviewEnterTransferDetailsScreen() {
    // Wrapped in AppTheme so that PrimaryColor, the grey shades and the typography render as in
    // the app.
    AppTheme {
        EnterTransferDetailsScreen(MockTransferViewModel())
    }
}
