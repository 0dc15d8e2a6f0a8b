/*
 * Draws one movement as a single row: an icon chosen from the movement's mcc, its concept text,
 * and its amount in its currency with the sign shown. The row is 35dp tall and centres its
 * children vertically. The concept text is the only weighted child, so it gets the width that
 * remains after the icon, the gap and the amount.
 */
package es.lorravio.momo.features.home.view.composables.inicio

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import es.lorravio.momo.core.base.view.composable.FormattedBalanceText
import es.lorravio.momo.core.util.getIconResourceByMcc
import es.lorravio.momo.features.home.model.HomeMovement
import es.lorravio.momo.ui.theme.Black
import es.lorravio.momo.ui.theme.typography

@Composable
fun MovimientoItem(
    movimiento: HomeMovement
) {
    // The fixed 35dp height keeps every movement row the same height, whatever the length of the
    // concept.
    Row(
        modifier = Modifier
                .fillMaxWidth()
                .height(35.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
            // getIconResourceByMcc maps the movement's mcc to a drawable resource. The null
            // contentDescription makes accessibility services skip the icon.
            Image(
                painter = painterResource(getIconResourceByMcc(movimiento.mcc)),
                contentDescription = null,
                modifier = Modifier
                        .size(27.dp)
                        .align(Alignment.CenterVertically)
            )
            Spacer(modifier = Modifier.width(10.dp))

            // Weighted children are measured after unweighted ones, so the amount claims its width
            // first and the concept fills what is left. A long concept is cut to one line with an
            // ellipsis so it doesn't push the amount aside.
            Text(
                text = movimiento.concepto,
                modifier = Modifier
                        .weight(1f),
                color = Black,
                style = typography.bodyMedium.copy(fontSize = 16.sp, fontWeight = FontWeight.Normal), // Puedes personalizar el tamaño del texto aquí
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )

            // The amount uses a 20sp bodyLarge style and bodySmall as the secondary style, and
            // passes showSign = true.
            FormattedBalanceText(
                modifier = Modifier
                        .align(Alignment.CenterVertically),
                style = typography.bodyLarge.copy(fontSize = 20.sp),
                secondaryStyle = typography.bodySmall,
                color = Black,
                amount = movimiento.importe,
                divisa = movimiento.divisa,
                showSign = true
            )
    }
}
