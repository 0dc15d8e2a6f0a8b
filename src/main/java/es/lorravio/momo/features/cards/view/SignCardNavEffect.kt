/*
 * Binds the view model's sign-card navigation flow to a SignCardNavCollector built from the
 * screen's activity and card state.
 */
package es.lorravio.momo.features.cards.view

import androidx.compose.runtime.State

import es.lorravio.momo.features.cards.model.CardFullInfo
import es.lorravio.momo.features.cards.viewmodel.CardsViewModel

suspend fun signCardNavEffect(
    viewModel: CardsViewModel,
    activity: CardsActivity,
    currentCard: State<CardFullInfo?>,
) {
    // Suspends until the flow completes or the calling coroutine is cancelled.
    viewModel.navToSignCard.collect(
        SignCardNavCollector(
            activity,
            viewModel,
            currentCard,
        )
    )
}
