/*
 * Shows the screen that follows a successful card unblock: a Scaffold with a close toolbar in the
 * notification modal colors and white content. Its body is drawn by a shared lambda that receives
 * the scaffold padding.
 */
package es.lorravio.momo.features.blockcard.view.composable

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import es.lorravio.momo.ui.composables.Toolbars
import es.lorravio.momo.ui.theme.NotificationModalBgColor
import es.lorravio.momo.ui.theme.White

@Composable
fun SuccessfullyUnBlockCardScreen(onCloseClick: () -> Unit,) {
    Scaffold(
        topBar = {
            Toolbars.CloseToolbar(
                onCloseClick = onCloseClick,
                containerColor = NotificationModalBgColor,
                contentColor = White
            )
        },
        contentColor = White,
    ) { innerPadding ->
        ComposableSingletonsSuccessfullyUnblockBlockCardScreenKt.`lambda-1`(innerPadding)
    }
}

@Composable
@Preview(showBackground = true)
fun PreviewSuccessfullyUnBlockCardScreen() {
    SuccessfullyUnBlockCardScreen(onCloseClick = {})
}
