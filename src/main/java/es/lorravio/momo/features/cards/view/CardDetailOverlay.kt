/*
 * Wraps CardDetailScreen, driven by the cards view model, as content for an animated overlay.
 */
package es.lorravio.momo.features.cards.view

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable

import es.lorravio.momo.features.cards.view.composables.CardDetailScreen
import es.lorravio.momo.features.cards.viewmodel.CardsViewModel

/**
 * Only returns the lambda; the screen composes when the caller invokes it.
 */
fun CardDetailOverlay(
    viewModel: CardsViewModel
): @Composable AnimatedVisibilityScope.() -> Unit = {
    CardDetailScreen(
        model = viewModel,
    )
}
