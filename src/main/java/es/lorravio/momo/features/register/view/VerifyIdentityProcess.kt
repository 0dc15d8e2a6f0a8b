package es.lorravio.momo.features.register.view

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Screen readers announce "Cerrar". The fixed black tint ignores the theme.
 */
internal val closeIcon: @Composable () -> Unit = {
    Icon(imageVector = Icons.Default.Close, contentDescription = "Cerrar", tint = Color.Black)
}
