/*
 * Shows the title across the full width in elementsColor with the caller's alignment, leaving the
 * rest of the text style at its defaults.
 */
package es.lorravio.momo.ui.composables

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign

/**
 * Title section for [CloseTitleButtonToolbar].
 */
@Composable
internal fun CloseTitleButtonToolbarTitle(
    title: String,
    elementsColor: Color,
    textAlign: TextAlign,
) {
    // Full width lets textAlign place the text within the row; no font or style is set here, so
    // the surrounding text style applies.
    Text(
        text = title,
        modifier = Modifier.fillMaxWidth(),
        color = elementsColor,
        textAlign = textAlign
    )
}
