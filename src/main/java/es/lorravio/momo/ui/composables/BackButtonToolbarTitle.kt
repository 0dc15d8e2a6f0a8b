/*
 * Shows the back-only toolbar's title in elementsColor using the titleMedium style from the app
 * typography.
 */
package es.lorravio.momo.ui.composables

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import es.lorravio.momo.ui.theme.typography

/**
 * Title section for [BackButtonToolbar].
 */
@Composable
internal fun BackButtonToolbarTitle(
    title: String,
    elementsColor: Color,
) {
    // It sets no width or alignment, so the text takes only the width its content needs.
    Text(
        text = title,
        color = elementsColor,
        style = typography.titleMedium
    )
}
