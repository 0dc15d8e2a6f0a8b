/*
 * Wraps the back arrow in an icon button for the back-only toolbar; a tap calls onBackClick and
 * nothing else.
 */
package es.lorravio.momo.ui.composables

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Back button for [BackButtonToolbar].
 */
@Composable
internal fun BackButtonToolbarBackButton(
    onBackClick: () -> Unit,
    elementsColor: Color,
) {
    IconButton(
        onClick = onBackClick,
        content = { BackButtonToolbarBackIcon(elementsColor) }
    )
}
