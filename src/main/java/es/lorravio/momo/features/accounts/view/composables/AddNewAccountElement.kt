/*
 * Draws a fixed-height rounded card that stacks a two-line title, a subtitle, a tinted
 * illustration and a full-width white button, and passes button taps to the caller through
 * onClick. The preview wraps the card in AppTheme so typography and colours resolve as they do in
 * the app.
 */
package es.lorravio.momo.features.accounts.view.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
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
import es.lorravio.momo.ui.theme.PrimaryColor
import es.lorravio.momo.ui.theme.SecondaryColor
import es.lorravio.momo.ui.theme.White
import es.lorravio.momo.ui.theme.AppTheme
import es.lorravio.momo.ui.theme.typography

/**
 * The caller's modifier comes first in the chain, so its constraints combine with the fixed 380.dp
 * height and with the 20.dp horizontal padding that is applied inside the background; the card
 * holds no state and only forwards taps.
 */
@Composable
fun AddNewAccountElement (modifier: Modifier = Modifier, onClick: () -> Unit) {
        // Inside the fixed height, SpaceAround shares out whatever vertical space the children
        // leave, so the fixed spacers (25 + 10 + 10 + 10 + 21 = 76.dp) act as minimum gaps rather
        // than exact positions.
        Column(
            modifier = modifier
                .height(380.dp)
                .background(SecondaryColor, shape = RoundedCornerShape(15.dp))
                .padding(horizontal = 20.dp),
            verticalArrangement = Arrangement.SpaceAround,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Spacer(Modifier.height(25.dp))
            // The embedded line break always splits the title at that point, and each line is
            // centred.
            Text(
                text = "Lánzate con una nueva\ncuenta" ,
                modifier = Modifier.align(Alignment.CenterHorizontally),
                textAlign = TextAlign.Center,
                style = typography.titleLarge.copy(
                    fontWeight = FontWeight.Medium
                ),
                color = White
            )
            Spacer(Modifier.height(10.dp))
            Text(
                text = "En solo un par de clics" ,
                modifier = Modifier.align(Alignment.CenterHorizontally),
                style = typography.bodyMedium.copy(
                    fontSize = 16.sp
                ),
                color = White
            )
            Spacer(Modifier.height(10.dp))
            // The tint draws the drawable in PrimaryColor while keeping its alpha, so the artwork
            // shows as a single-colour shape.
            Image(
                painter = painterResource(
                    id = R.drawable.image_flying_globes
                ),
                contentDescription = "Nueva Tarjeta",
                modifier = Modifier
                    .size(142.dp)
                    .align(Alignment.CenterHorizontally),
                colorFilter = ColorFilter.tint(PrimaryColor)
            )
            Spacer(Modifier.height(10.dp))
            // The label uses the card's background colour on the white button.
            UIElements.CustomWhiteButton(
                modifier = Modifier.fillMaxWidth(),
                onClick = onClick,
                text = "Abrir cuenta",
                textColor = SecondaryColor
            )
            Spacer(Modifier.height(21.dp))
        }
}

/**
 * The empty lambda only satisfies onClick, so taps do nothing in the preview.
 */
@Preview(showBackground = true)
@Composable
fun PreviewAddNewCardElement() {
    AppTheme {
        AddNewAccountElement { }
    }
}
