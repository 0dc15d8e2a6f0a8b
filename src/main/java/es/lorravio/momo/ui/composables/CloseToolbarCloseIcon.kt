/*
 * Draws the close icon for the close-only toolbar from a drawable resource, tinted with
 * elementsColor.
 */
package es.lorravio.momo.ui.composables

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import es.lorravio.momo.R

/**
 * Icon for [CloseToolbar].
 */
@Composable
internal fun CloseToolbarCloseIcon(
    elementsColor: Color,
) {
    // The tint recolors the drawable, and the fixed text labels it for accessibility services.
    Icon(
        painter = painterResource(id = R.drawable.ic_cerrar_off),
        contentDescription = "Close",
        tint = elementsColor
    )
}
