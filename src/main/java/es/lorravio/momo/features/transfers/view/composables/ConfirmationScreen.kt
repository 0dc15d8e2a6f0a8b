/*
 * Draws the full-screen confirmation view shown for a transfer: a centered heading, a message line
 * and a tinted image on the modal background color. Everything is static; the preview wraps the
 * screen in AppTheme with a mock view model so it renders without app state.
 */
package es.lorravio.momo.features.transfers.view.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import es.lorravio.momo.R
import es.lorravio.momo.features.transfers.viewmodel.interfaces.ITransferViewModel
import es.lorravio.momo.features.transfers.viewmodel.mock.MockTransferViewModel
import es.lorravio.momo.ui.theme.AppTheme
import es.lorravio.momo.ui.theme.NotificationModalBgColor
import es.lorravio.momo.ui.theme.SvgTintingColor
import es.lorravio.momo.ui.theme.typography
import es.lorravio.momo.ui.theme.typographyAccent
import es.lorravio.momo.ui.theme.White

@Composable
fun ConfirmationScreen(viewModel: ITransferViewModel) {

    // The outer column fills the screen and paints the background; its centering has little
    // visible effect because the inner column's weight claims all of its height.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(NotificationModalBgColor),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // weight(1f) is only available inside a Column scope and stretches this column over the
        // remaining height, so its top-aligned content starts 100dp below the top edge and sits
        // 53dp in from each side.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 53.dp, vertical = 100.dp)
                .weight(
                    weight = 1f
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The explicit fontWeight takes precedence over the weight defined in the
            // headlineSmall style.
            Text(
                text = "\u00a1Ya est\u00e1!",
                color = White,
                style = typographyAccent.headlineSmall,
                textAlign = TextAlign.Center,
                fontWeight = FontWeight.Medium
            )
            // The spacers give 15dp between the heading and the message, and 30dp before the
            // image.
            Spacer(modifier = Modifier.height(15.dp))
            // The explicit 16.sp takes precedence over the font size in bodyMedium.
            Text(
                text = "La operaci\u00f3n se ha realizado correctamente.",
                color = White,
                fontSize = 16.sp,
                textAlign = TextAlign.Center,
                style = typography.bodyMedium
            )
            Spacer(modifier = Modifier.height(30.dp))
            // A null contentDescription marks the image as decorative for accessibility, and the
            // tint filter recolors its drawn pixels with SvgTintingColor.
            Image(
                painter = painterResource(id = R.drawable.image_ok_4),
                contentDescription = null,
                modifier = Modifier.size(250.dp),
                colorFilter = ColorFilter.tint(SvgTintingColor)
            )
        }

    }
}

/**
 * Renders in the IDE at Pixel 4 dimensions with a background shown.
 */
@Preview(device = Devices.PIXEL_4, showBackground = true)
@Composable
fun PreviewConfirmationScreen() {
    AppTheme {
        ConfirmationScreen(
            viewModel = MockTransferViewModel()
        )
    }
}
