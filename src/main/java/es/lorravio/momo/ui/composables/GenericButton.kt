/*
 * Wraps OutlinedButton with a 1 dp border in borderColor and with container and content colours
 * taken from the arguments. Material 3 uses the content colour for any text or icons inside
 * content that do not set a colour of their own, which is how textColor reaches the caller's
 * content.
 */
package es.lorravio.momo.ui.composables

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Outlined button whose inside is the caller's [content], drawn in textColor.
 */
@Composable
fun GenericButton(
    onClick: () -> Unit,
    backgroundColor: Color,
    borderColor: Color,
    textColor: Color,
    modifier: Modifier = Modifier,
    content: @Composable RowScope.() -> Unit
) {
    OutlinedButton(
        onClick = onClick,
        modifier = modifier,
        border = BorderStroke(1.dp, borderColor),
        colors = ButtonDefaults.outlinedButtonColors(containerColor = backgroundColor, contentColor = textColor),
        content = content
    )
}
