/*
 * Shows the "Últimos movimientos" header, then the first three movements of the given list, each
 * as a MovimientoItem. When the list is empty, a gray placeholder message appears instead. The
 * list is used in the order it is given, with no sorting or filtering here.
 */
package es.lorravio.momo.features.home.view.composables.inicio

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import es.lorravio.momo.features.home.model.HomeMovement
import es.lorravio.momo.ui.theme.GrayDark
import es.lorravio.momo.ui.theme.typography

@Composable
fun UltimosMovimientos(
    movimientos: List<HomeMovement>
) {
    Column(
        modifier = Modifier
                .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = "Últimos movimientos",
            modifier = Modifier
                    .padding(
                        bottom = 5.dp
                    ),
            color = Color.DarkGray,
            style = typography.bodySmall.copy(fontWeight = FontWeight.Normal)
            )
        // An empty list gets the placeholder text instead of any rows, so the header always has
        // something below it.
        if (movimientos.isEmpty()) {
            Text(
                text = "No existen movimientos.",
                color = GrayDark
            )
        }
        else {
            // take(3) keeps the first three in list order. A list of five shows items 0 to 2, and
            // a list of two shows both.
            movimientos.take(3).forEach { movement ->
                MovimientoItem(movement)
                // The spacer follows every item, including the last, so an 8dp gap is also left
                // below the final row.
                Spacer(modifier = Modifier.height(8.dp))
            }
        }
    }
}
