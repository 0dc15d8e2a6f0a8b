/*
 * Draws a fixed-height promotional card that invites the user to request a new card, with a title,
 * a subtitle, a tinted gift image and a white button. The caller supplies only an optional
 * modifier and the click handler. The handler is passed on to the button unchanged. All text and
 * colours are fixed inside the composable.
 */
package es.lorravio.momo.features.cards.view.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import es.lorravio.momo.R
import es.lorravio.momo.ui.composables.UIElements
import es.lorravio.momo.ui.theme.AppTheme
import es.lorravio.momo.ui.theme.PrimaryColor
import es.lorravio.momo.ui.theme.SecondaryColor
import es.lorravio.momo.ui.theme.typography
import es.lorravio.momo.ui.theme.White

@Composable
fun AddNewCardElement(
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    // The caller's modifier comes first and the fixed 450dp height follows it. The background is
    // drawn before the padding, so the rounded fill also covers the 20dp side insets.
    Column(
        modifier = modifier
            .height(450.dp) // Altura fija
            .background(SecondaryColor, RoundedCornerShape(15.dp))
            .padding(horizontal = 20.dp),
        verticalArrangement = Arrangement.SpaceAround,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // The spacers are children of the Column too, so SpaceAround spreads the leftover height
        // around them as well as around the visible elements.
        Spacer(modifier = Modifier.height(25.dp))
        // The embedded newline always splits the title over two lines. TextAlign.Center centres
        // each of those lines, while align centres the text block in the column.
        Text(
            text = "Regálate una nueva\ntarjeta",
            modifier = Modifier.align(Alignment.CenterHorizontally),
            color = White,
            style = typography.titleLarge.copy(fontWeight = FontWeight.Medium),
            textAlign = TextAlign.Center
        )

        Spacer(modifier = Modifier.height(10.dp))
        // The body style is copied with only its font size raised to 16sp.
        Text(
            text = "Consíguela en 3 minutos",
            modifier = Modifier.align(Alignment.CenterHorizontally),
            color = White,
            style = typography.bodyMedium.copy(fontSize = 16.sp)
        )

        Spacer(modifier = Modifier.height(10.dp))
        // A tint filter paints the drawable in PrimaryColor in place of its own colours.
        Image(
            painter = painterResource(R.drawable.image_gift_card),
            contentDescription = "Nueva Tarjeta",
            modifier = Modifier
                .size(190.dp)
                .align(Alignment.CenterHorizontally),
            colorFilter = ColorFilter.tint(PrimaryColor)
        )

        Spacer(modifier = Modifier.height(10.dp))
        // The button fills the width left after the column's 20dp side padding.
        UIElements.CustomWhiteButton(
            modifier = Modifier.fillMaxWidth(),
            onClick = { onClick() },
            text = "Solicitar",
            textColor = SecondaryColor
        )

        Spacer(modifier = Modifier.height(21.dp))
    }
}

@Preview(showBackground = true)
@Composable
fun PreviewAddNewCardElement() {
    // The preview renders the card inside AppTheme with a click handler that does nothing.
    AppTheme {
        AddNewCardElement(onClick = {})
    }
}
