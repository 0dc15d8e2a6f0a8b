/*
 * Full-screen success notice with a fixed heading and sentence, a tinted image and one primary
 * button whose text and click handler come from the caller.
 */
package es.lorravio.momo.features.changepin.view.composable

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import es.lorravio.momo.R
import es.lorravio.momo.ui.composables.UIElements
import es.lorravio.momo.ui.theme.Black
import es.lorravio.momo.ui.theme.SvgTintingColor
import es.lorravio.momo.ui.theme.White
import es.lorravio.momo.ui.theme.typography
import es.lorravio.momo.ui.theme.typographyAccent

/**
 * Success notice with one button: the texts and image of the transfer confirmation, on white.
 */
@Composable
fun CongratsInfoScreen(
    buttonText: String,
    onClick: () -> Unit
) {
    // The weighted spacers take all free height, so Arrangement.Center has nothing left to spread.
    // They centre the texts and image in the space above the button, and the button stays at the
    // bottom.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(White)
            .padding(20.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.weight(1f))
        // The Unicode escapes keep the Spanish punctuation and accented letters independent of the
        // source file's encoding.
        Text(
            text = "\u00a1Ya est\u00e1!",
            color = Black,
            style = typographyAccent.headlineSmall,
            textAlign = TextAlign.Center
        )
        Spacer(modifier = Modifier.height(15.dp))
        Text(
            text = "La operaci\u00f3n se ha realizado correctamente.",
            color = Black,
            style = typography.bodyMedium,
            textAlign = TextAlign.Center
        )
        Spacer(modifier = Modifier.height(30.dp))
        // ColorFilter.tint uses SrcIn by default, so the drawable's shape is painted in
        // SvgTintingColor alone, inside a 250 dp square.
        Image(
            painter = painterResource(id = R.drawable.image_ok_4),
            contentDescription = null,
            modifier = Modifier.size(250.dp),
            colorFilter = ColorFilter.tint(SvgTintingColor)
        )
        Spacer(modifier = Modifier.weight(1f))
        // Full width with no padding of its own, so the button spans the column minus its 20 dp
        // padding on each side.
        UIElements.CustomPrimaryButton(
            modifier = Modifier.fillMaxWidth(),
            onClick = onClick,
            text = buttonText
        )
    }
}
