/*
 * Draws one pill per pager page in a centered row, reading currentPage from the given PagerState
 * so the indicator recomposes as the pager moves. The current page's pill is wider, and its width
 * change is animated. All pills share the same color and height.
 */
package es.lorravio.momo.features.cards.view.composables

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

import es.lorravio.momo.ui.theme.GrayMedium

@Composable
fun PagerIndicator(pagerState: PagerState) {
    Row(
        modifier = Modifier
            .wrapContentHeight().fillMaxWidth()
            .padding(bottom = 8.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top
    ) {
        // Emits one Box per page, indexed by iteration. For example, pageCount 3 with currentPage
        // 1 gives widths of 7, 20 and 7 dp, and animateDpAsState eases each width toward its new
        // target when the page changes.
        repeat(pagerState.pageCount) { iteration ->
            val width by animateDpAsState(
                targetValue = if (pagerState.currentPage == iteration) 20.dp else 7.dp
            )
            val color = pagerState.currentPage
            val height by animateDpAsState(
                targetValue = 7.dp
            )

            // The corner radius also depends on whether this pill belongs to the current page.
            val shape = RoundedCornerShape(if (pagerState.currentPage == iteration) 10.dp else 50.dp)
            // Padding comes before clip and background, so the 2dp gap around each pill stays
            // unpainted.
            Box(
                modifier = Modifier
                    .padding(2.dp)
                    .clip(shape)
                    .background(GrayMedium)
                    .size(width = width, height = height)
            )
        }
    }
}
