/*
 * Draws the close icon for the close-and-title toolbar from a drawable resource, recolored with
 * elementsColor.
 */
package es.lorravio.momo.ui.composables

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import es.lorravio.momo.R

/**
 * Close icon for [CloseTitleButtonToolbar].
 */
@Composable
internal fun CloseTitleButtonToolbarCloseIcon(
    elementsColor: Color,
) {
    // The tint replaces the drawable's own colors, and the fixed description gives screen readers
    // a label.
    Icon(
        painter = painterResource(id = R.drawable.ic_cerrar_off),
        contentDescription = "Close",
        tint = elementsColor
    )
}
