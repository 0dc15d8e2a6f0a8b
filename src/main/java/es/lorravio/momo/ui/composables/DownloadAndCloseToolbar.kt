/*
 * Places two icon buttons inside the caller's Row, download then close, each tinted with
 * elementsColor and each calling only its own callback.
 */
package es.lorravio.momo.ui.composables

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Toolbar action slot for [DownloadAndCloseToolbar] containing both buttons.
 */
@Composable
internal fun RowScope.DownloadAndCloseToolbarActions(
    onDownloadClick: () -> Unit,
    onCloseClick: () -> Unit,
    elementsColor: Color,
) {
    // Emitted first, so download sits before close in the row's layout direction.
    IconButton(
        onClick = onDownloadClick,
        content = { DownloadAndCloseToolbarDownloadIcon(elementsColor) }
    )
    // Uses the same tint as the download button, so both actions stay visually matched.
    IconButton(
        onClick = onCloseClick,
        content = { DownloadAndCloseToolbarCloseIcon(elementsColor) }
    )
}
