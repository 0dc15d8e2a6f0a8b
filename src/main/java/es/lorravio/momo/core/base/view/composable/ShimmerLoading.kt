/*
 * Draws a loading placeholder whose bars share one moving gradient brush. An infinite transition
 * drives an offset that is read on each frame, and the brush is rebuilt from it, so all three bars
 * show the same sweep.
 */
package es.lorravio.momo.core.base.view.composable

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import es.lorravio.momo.ui.theme.GrayLight
import es.lorravio.momo.ui.theme.GrayMedium

/**
 * Loading placeholder: three grey bars with a light band sweeping across them.
 */
@Composable
fun ShimmerLoading(modifier: Modifier = Modifier) {
    val transition = rememberInfiniteTransition(label = "shimmer")
    // The offset runs linearly from 0 to 1000 px in 1000 ms and then jumps back to 0 (Restart), so
    // the band moves 1 px per ms.
    val offset = transition.animateFloat(
        initialValue = 0f,
        targetValue = 1000f,
        animationSpec = infiniteRepeatable(tween(1000, easing = LinearEasing), RepeatMode.Restart),
        label = "shimmerOffset"
    )
    // The gradient spans the 300 px ending at the offset. At offset 500 it runs from x 200 to 500,
    // with GrayLight at x 350. Beyond that span the default clamp mode continues GrayMedium.
    val brush = Brush.linearGradient(
        colors = listOf(GrayMedium, GrayLight, GrayMedium),
        start = Offset(offset.value - 300f, 0f),
        end = Offset(offset.value, 0f)
    )
    // The semantics block gives screen readers a single "Cargando" label for the placeholder.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .semantics { contentDescription = "Cargando" },
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // Widths of 100%, 80% and 60% of the column give the stepped look of text lines. Each bar
        // is 16 dp tall, and the bars are 8 dp apart.
        listOf(1f, 0.8f, 0.6f).forEach { fraction ->
            Box(
                modifier = Modifier
                    .fillMaxWidth(fraction)
                    .height(16.dp)
                    .background(brush, RoundedCornerShape(4.dp))
            )
        }
    }
}
