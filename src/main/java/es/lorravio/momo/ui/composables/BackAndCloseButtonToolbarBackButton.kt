/*
 * Wraps the back arrow in a Material 3 icon button, so a tap calls onBackClick unchanged and the
 * arrow takes elementsColor as its tint.
 */
package es.lorravio.momo.ui.composables

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Back button for [BackAndCloseButtonToolbar].
 */
@Composable
internal fun BackAndCloseButtonToolbarBackButton(
    onBackClick: () -> Unit,
    elementsColor: Color,
) {
    IconButton(
        onClick = onBackClick,
        content = { BackAndCloseButtonToolbarBackIcon(elementsColor) }
    )
}
