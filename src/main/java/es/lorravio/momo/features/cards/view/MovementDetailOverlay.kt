package es.lorravio.momo.features.cards.view

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

import es.lorravio.momo.core.model.DetailMovement
import es.lorravio.momo.features.cards.view.composables.MovementDetailScreen
import es.lorravio.momo.features.cards.viewmodel.CardsViewModel

// Content shown while the movement detail is visible; nothing is drawn without a selected movement.
fun MovementDetailOverlay(
    selectedMovement: State<DetailMovement?>,
    viewModel: CardsViewModel
): @Composable AnimatedVisibilityScope.() -> Unit = {
    selectedMovement.value?.let { movement ->
        MovementDetailScreen(
            movement = movement,
            onDownloadClick = viewModel::onRequestMovementProof,
            onBackClick = viewModel::closeMovementDetail
        )
    }
}
