/*
 * Draws the back arrow shown inside the back button of the two-button toolbar, tinted with the
 * caller's color.
 */
package es.lorravio.momo.ui.composables

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Back icon for [BackAndCloseButtonToolbar].
 */
@Composable
internal fun BackAndCloseButtonToolbarBackIcon(
    elementsColor: Color,
) {
    // The auto-mirrored arrow flips to point the other way in right-to-left layouts, and the fixed
    // description labels it for screen readers.
    Icon(
        imageVector = Icons.AutoMirrored.Filled.ArrowBack,
        contentDescription = "Back",
        tint = elementsColor
    )
}
