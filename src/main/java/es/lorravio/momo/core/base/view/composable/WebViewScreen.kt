/*
 * Shows a web page under a white back-button toolbar and covers it with a full-screen loading view
 * until the embedded web view reports that loading has ended. One remembered flag links the two
 * parts: the web view's load callback clears it, and the overlay is drawn only while it is true.
 */
package es.lorravio.momo.core.base.view.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import es.lorravio.momo.ui.composables.Toolbars
import es.lorravio.momo.ui.theme.Black
import es.lorravio.momo.ui.theme.White

@Composable
fun WebViewScreen(
    title: String = "",
    onBackClick: () -> Unit,
    url: String
) {
    // The flag starts true so the overlay covers the page before the first load callback arrives.
    // Nothing in this screen sets it back to true.
    var isLoading by remember { mutableStateOf(true) }

    Scaffold(
        topBar = {
            Toolbars.BackButtonToolbar(
                title = title,
                onBackClick = onBackClick,
                containerColor = White,
                contentColor = Black
            )
        },
        contentColor = Color.White,
        content = { paddingValues ->
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(paddingValues)
                    .background(White),
                contentAlignment = Alignment.TopStart
            ) {
                // Scroll-end events are ignored here; only the end of loading changes this
                // screen's state.
                WebViewWithScrollEndListener(
                    url = url,
                    onScrolledToEnd = {},
                    onLoadingEnd = { isLoading = false }
                )
            }
            // Overlay shown until the page reports it has finished loading
            if (isLoading) {
                FullScreenLoadingView(alpha = 1f)
            }
        }
    )
}
