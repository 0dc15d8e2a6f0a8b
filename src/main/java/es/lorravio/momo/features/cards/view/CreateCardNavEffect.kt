/*
 * Binds the view model's create-card navigation flow to a CreateCardNavCollector built from the
 * screen's activity and card state.
 */
package es.lorravio.momo.features.cards.view

import androidx.compose.runtime.State

import es.lorravio.momo.features.cards.model.CardFullInfo
import es.lorravio.momo.features.cards.viewmodel.CardsViewModel

suspend fun createCardNavEffect(
    viewModel: CardsViewModel,
    activity: CardsActivity,
    currentCard: State<CardFullInfo?>,
) {
    // Suspends until the flow completes or the calling coroutine is cancelled.
    viewModel.navToCreateCard.collect(
        CreateCardNavCollector(
            activity,
            viewModel,
            currentCard,
        )
    )
}
