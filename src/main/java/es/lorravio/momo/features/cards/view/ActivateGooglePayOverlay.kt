/*
 * Supplies the composable content for an overlay that shows the Google Pay activation modal.
 */
package es.lorravio.momo.features.cards.view

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable

import es.lorravio.momo.features.cards.view.composables.ActivateGooglePayModal
import es.lorravio.momo.features.cards.viewmodel.CardsViewModel

/**
 * Calling this composes nothing; the returned lambda draws the modal, and dismissing it calls
 * onCardAddToWalletCanceled.
 */
fun ActivateGooglePayOverlay(
    viewModel: CardsViewModel,
    activity: CardsActivity
): @Composable AnimatedVisibilityScope.() -> Unit = {
    ActivateGooglePayModal(
        onDismiss = viewModel::onCardAddToWalletCanceled,
        viewModel = viewModel,
        activity = activity
    )
}
