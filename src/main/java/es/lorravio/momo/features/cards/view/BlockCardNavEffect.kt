/*
 * Binds the view model's block-card navigation flow to a BlockCardNavCollector built from the
 * screen's activity and card state.
 */
package es.lorravio.momo.features.cards.view

import androidx.compose.runtime.State

import es.lorravio.momo.features.cards.model.CardFullInfo
import es.lorravio.momo.features.cards.viewmodel.CardsViewModel

suspend fun blockCardNavEffect(
    viewModel: CardsViewModel,
    activity: CardsActivity,
    currentCard: State<CardFullInfo?>,
) {
    // Suspends until the flow completes or the calling coroutine is cancelled.
    viewModel.navToBlockCard.collect(
        BlockCardNavCollector(
            activity,
            viewModel,
            currentCard,
        )
    )
}
