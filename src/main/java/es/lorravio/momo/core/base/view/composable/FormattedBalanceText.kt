/*
 * Renders a money amount as a single annotated Text. The formatted amount is split at its comma,
 * so the integer part uses the main style while the comma, decimals and currency symbol use the
 * smaller secondary style. Positive amounts can get a plus sign and a highlight colour. A preview
 * composable passes sample values through it inside the app theme.
 */
package es.lorravio.momo.core.base.view.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import es.lorravio.momo.core.util.formatAmount
import es.lorravio.momo.core.util.getCurrencySymbolForDivisa
import es.lorravio.momo.ui.theme.Black
import es.lorravio.momo.ui.theme.PrimaryColor
import es.lorravio.momo.ui.theme.TertiaryVariant4
import es.lorravio.momo.ui.theme.typography
import es.lorravio.momo.ui.theme.typographyAccent
import es.lorravio.momo.ui.theme.AppTheme
import kotlin.text.substringAfter
import kotlin.text.substringBefore

@Composable
fun FormattedBalanceText(
    modifier: Modifier = Modifier,
    style: TextStyle = typographyAccent.titleLarge,
    secondaryStyle: TextStyle = typographyAccent.labelMedium,
    color: Color = Black,
    amount: Double,
    divisa: String,
    showSign: Boolean = false,
    highlightColor: Color = TertiaryVariant4,
) {

    val formattedAmount = amount.formatAmount()
    // Everything before the first comma becomes the large integer part and everything after it
    // becomes the decimal part, so "12,50" gives "12" and "50".
    val integerPart = formattedAmount.substringBefore(",")
    val decimalPart = formattedAmount.substringAfter(",")


    val symbol = divisa.getCurrencySymbolForDivisa()
    // The highlight colour and the plus sign are applied together, and only when showSign is set
    // and the amount is above zero. Zero and negative amounts keep the base colour and get no
    // prefix.
    val textColor = if (showSign && amount > 0) highlightColor else color
    val sign = if (showSign && amount > 0) "+" else ""

    val textInfo = buildAnnotatedString {
        if(amount>0.0) {
            // Each span copies only the font size, weight and family from the given TextStyle, so
            // other TextStyle settings such as letter spacing are not applied.
            withStyle(style = SpanStyle(
                color = textColor,
                fontSize = style.fontSize,
                fontWeight = style.fontWeight,
                fontFamily = style.fontFamily
            )) {
                append(sign)
            }
        }

        withStyle(style = SpanStyle(
                color = textColor,
                fontSize = style.fontSize,
                fontWeight = style.fontWeight,
                fontFamily = style.fontFamily
            )) {
                append(integerPart)
            }

        withStyle(style = SpanStyle(
            color = textColor,
            fontSize = secondaryStyle.fontSize,
            fontWeight = secondaryStyle.fontWeight,
            fontFamily = secondaryStyle.fontFamily
        )) {
            // The comma is appended as a literal because splitting the formatted string removed
            // it.
            append(",")
        }

        withStyle(style = SpanStyle(
            color = textColor,
            fontSize = secondaryStyle.fontSize,
            fontWeight = secondaryStyle.fontWeight,
            fontFamily = secondaryStyle.fontFamily
        )) {
            append(decimalPart)
        }
        withStyle(
            style = SpanStyle(
                color = textColor,
                fontSize = secondaryStyle.fontSize,
                fontWeight = secondaryStyle.fontWeight,
                fontFamily = secondaryStyle.fontFamily
            )
        ) {
            // The symbol follows the decimals directly, with no separating space, in the secondary
            // style.
            append(symbol)
        }
    }

    // No style is passed to Text, so all styling comes from the spans built above.
    Text(
        text = textInfo,
        modifier = modifier
    )
}


/**
 * Sample layout showing 2045.55 EUR in the primary colour with 24sp and 18sp styles, centred over
 * the theme background with 16dp of padding. showSign is left false, so no plus sign appears.
 */
@Composable
fun BalanceScreenForPreview() {
    Box(modifier = Modifier
        .fillMaxSize()
        .background(MaterialTheme.colorScheme.background)
        .padding(8.dp*2),
        contentAlignment = Alignment.Center
    ) {

        FormattedBalanceText(
            style = typography.titleLarge.copy(fontSize = 24.sp),
            secondaryStyle = typography.labelMedium.copy(fontSize = 18.sp),
            color = PrimaryColor,
            amount = 2045.55,
            divisa = "EUR"
        )


    }
}

/**
 * AppTheme is needed so that the MaterialTheme background colour used by the sample resolves to
 * the app's colour scheme.
 */
@Preview(showBackground = true, widthDp = 320, heightDp = 480)
@Composable
fun BalanceScreenPreview() {

    AppTheme {
        BalanceScreenForPreview()
    }
}
