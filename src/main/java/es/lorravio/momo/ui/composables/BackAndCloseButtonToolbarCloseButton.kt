/*
 * Wraps the close icon in an icon button that calls onCloseClick on tap; as a RowScope extension
 * it can only be called inside a Row.
 */
package es.lorravio.momo.ui.composables

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Close button for [BackAndCloseButtonToolbar].
 */
@Composable
internal fun RowScope.BackAndCloseButtonToolbarCloseButton(
    onCloseClick: () -> Unit,
    elementsColor: Color,
) {
    IconButton(
        onClick = onCloseClick,
        content = { BackAndCloseButtonToolbarCloseIcon(elementsColor) }
    )
}
