/*
 * Builds the body of an info modal as one stateless composable: a top-right close icon, a
 * configurable icon, then a centered title and description. When the title or description is
 * empty, fixed Spanish text is shown instead. Tapping the close icon only calls onCloseClick, so
 * the caller decides how to dismiss the modal.
 */
package es.lorravio.momo.features.cards.view.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import es.lorravio.momo.R
import es.lorravio.momo.core.util.noRippleClickable
import es.lorravio.momo.ui.theme.Black
import es.lorravio.momo.ui.theme.PrimaryColor
import es.lorravio.momo.ui.theme.typography

@Composable
fun CardLimitOnCommercesInfoModalScreen(
    infoTitle: String = "",
    infoDescription: String = "",
    drawableResource: Int = R.drawable.ic_info_off,
    onCloseClick: () -> Unit
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // With fillMaxWidth and Arrangement.End, the close icon sits at the right edge, while the
        // parent Column centers the items below it.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.Top,
        ) {
            // The 30dp close icon passes onCloseClick to noRippleClickable, which is its only way
            // to leave the modal.
            Icon(
                painter = painterResource(id = R.drawable.ic_cerrar_off),
                contentDescription = "Cerrar",
                modifier = Modifier
                    .size(30.dp)
                    .noRippleClickable(
                        onClick = {
                            onCloseClick()
                        }
                    ),
                tint = PrimaryColor
            )
        }
        Spacer(modifier = Modifier.height(10.dp))
        // Shows drawableResource, which defaults to ic_info_off, at 50dp and tinted with
        // PrimaryColor.
        Icon(
            painter = painterResource(id = drawableResource),
            contentDescription = "Info Icon",
            modifier = Modifier.size(50.dp),
            tint = PrimaryColor
        )
        Spacer(modifier = Modifier.height(20.dp))
        // The check uses isEmpty, not isBlank, so "" shows the default two-line title but "  " is
        // shown as given.
        Text(
            text = if (infoTitle.isEmpty()) "Límites de compras\nen comercios" else infoTitle,
            color = PrimaryColor,
            textAlign = TextAlign.Center,
            style = typography.headlineSmall.copy(fontWeight = FontWeight.Medium)
        )
        Spacer(modifier = Modifier.height(20.dp))
        // Follows the same empty-string rule as the title, with a three-line default that uses
        // explicit line breaks.
        Text(
            text = if (infoDescription.isEmpty()) "Establece el límite de gasto en\ntus compras en comercios\nfísicos y electrónicos." else infoDescription,
            color = Black,
            textAlign = TextAlign.Center,
            style = typography.bodyMedium.copy(fontWeight = FontWeight.Normal, fontSize = 16.sp)
        )
        Spacer(modifier = Modifier.height(30.dp))
    }
}

@Preview
@Composable
fun PreviewCardLimitOnCommercesInfoModalScreen() {
    // Passing "" shows the default description, and the empty trailing lambda makes the close tap
    // do nothing.
    CardLimitOnCommercesInfoModalScreen(infoDescription = "") {

    }
}
