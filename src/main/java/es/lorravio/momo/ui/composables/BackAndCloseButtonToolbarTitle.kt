/*
 * Shows the toolbar title in elementsColor with medium weight and the body-medium font family from
 * the app typography, aligned as the caller asks.
 */
package es.lorravio.momo.ui.composables

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import es.lorravio.momo.ui.theme.typography

/**
 * Title section for [BackAndCloseButtonToolbar].
 */
@Composable
internal fun BackAndCloseButtonToolbarTitle(
    title: String,
    elementsColor: Color,
    textAlign: TextAlign,
) {
    // fillMaxWidth gives the text all the width offered, so textAlign has room to act; without it
    // the text would wrap its own content and centering would have no visible effect.
    Text(
        text = title,
        modifier = Modifier.fillMaxWidth(),
        color = elementsColor,
        fontWeight = FontWeight.Medium,
        fontFamily = typography.bodyMedium.fontFamily,
        textAlign = textAlign
    )
}
