package es.lorravio.momo.features.register.view

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * The RowScope receiver lets this be passed directly as a Button content slot.
 */
internal val okButtonText: @Composable RowScope.() -> Unit = {
    Text(text = "OK")
}
/**
 * Same slot shape as okButtonText.
 */
internal val cancelButtonText: @Composable RowScope.() -> Unit = {
    Text(text = "Cancel")
}
