/*
 * Draws the download icon for the download-and-close toolbar from a drawable resource.
 */
package es.lorravio.momo.ui.composables

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import es.lorravio.momo.R

/**
 * Download icon for [DownloadAndCloseToolbar].
 */
@Composable
internal fun DownloadAndCloseToolbarDownloadIcon(
    elementsColor: Color,
) {
    // The tint recolors the drawable with elementsColor to match the close icon beside it, and the
    // fixed text labels it for accessibility.
    Icon(
        painter = painterResource(id = R.drawable.ic_descargar_off),
        contentDescription = "Download",
        tint = elementsColor
    )
}
