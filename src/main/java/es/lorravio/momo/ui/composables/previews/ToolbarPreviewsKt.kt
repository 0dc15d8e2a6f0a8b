/*
 * Defines preview functions for the toolbar composables, each wrapped in AppTheme so the previews
 * use the app's theme.
 */
package es.lorravio.momo.ui.composables.previews

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Menu
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import es.lorravio.momo.ui.composables.CloseButtonToolbar
import es.lorravio.momo.ui.composables.Toolbars
import es.lorravio.momo.ui.theme.AppTheme

@Preview @Composable fun TitleToolbarPreview() { AppTheme {} }

@Preview @Composable fun BackButtonToolbarPreview() { AppTheme {} }

@Preview @Composable fun SideNavToolbarPreview() {
    // rememberVectorPainter keeps one painter across recompositions of the preview, and that
    // painter is passed in as the logo.
    val logoPainter = rememberVectorPainter(image = Icons.Default.Menu)
    AppTheme {
        // The fixed 360 by 80 dp box gives the toolbar a bounded frame in the preview.
        Box(modifier = Modifier.size(360.dp, 80.dp)) {
            Toolbars.SideNavToolbar(
                onNavClick = {},
                logo = logoPainter,
            )
        }
    }
}

@Preview @Composable fun CloseButtonToolbarPreview() {
    AppTheme {
        // With only the two required callbacks, the title is empty and centred, the background
        // transparent and the elements Black.
        CloseButtonToolbar(onBackClick = {}, onCloseClick = {})
    }
}

@Preview @Composable fun CloseToolbarPreview() { AppTheme {} }

@Preview @Composable fun DownloadAndCloseToolbarPreview() { AppTheme {} }

@Preview @Composable fun BackAndCloseButtonToolbarPreview() { AppTheme {} }
