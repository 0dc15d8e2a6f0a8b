/*
 * Supplies the composable content for the overlay shown after a card is added to Google Pay.
 */
package es.lorravio.momo.features.cards.view

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable

import es.lorravio.momo.features.cards.view.composables.CardAddedToGooglePayScreen
import es.lorravio.momo.features.cards.viewmodel.CardsViewModel

/**
 * The returned lambda hands the activity to onCardAddedToWalletSuccessClose when close is clicked.
 */
fun CardAddedToGooglePayOverlay(
    viewModel: CardsViewModel,
    activity: CardsActivity
): @Composable AnimatedVisibilityScope.() -> Unit = {
    CardAddedToGooglePayScreen(
        onCloseClick = {
            viewModel.onCardAddedToWalletSuccessClose(activity)
        }
    )
}
