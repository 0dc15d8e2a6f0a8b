/*
 * Covers the whole screen with a translucent white layer and centres a ShimmerLoading inside it as
 * a blocking loading state.
 */
package es.lorravio.momo.core.base.view.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import es.lorravio.momo.ui.theme.White

@Composable
fun FullScreenLoadingView(alpha: Float = 0.8f){
    Box (
        modifier = Modifier
            .background(White.copy(alpha = alpha))
            .fillMaxSize()
                    .padding(8.dp * 2),
    contentAlignment = Alignment.Center
    ) {
        ShimmerLoading()
    }
}
