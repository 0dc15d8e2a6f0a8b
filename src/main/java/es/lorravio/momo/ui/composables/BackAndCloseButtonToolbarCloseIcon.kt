/*
 * Draws the close icon for the two-button toolbar from a drawable resource.
 */
package es.lorravio.momo.ui.composables

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import es.lorravio.momo.R

/**
 * Close icon for [BackAndCloseButtonToolbar].
 */
@Composable
internal fun BackAndCloseButtonToolbarCloseIcon(
    elementsColor: Color,
) {
    // The tint recolors the drawable with elementsColor so it matches the other toolbar elements;
    // the fixed text labels it for screen readers.
    Icon(
        painter = painterResource(id = R.drawable.ic_cerrar_off),
        contentDescription = "Close",
        tint = elementsColor
    )
}
