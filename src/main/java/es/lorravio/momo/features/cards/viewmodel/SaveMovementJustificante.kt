/*
 * Stores response bytes as a document named from the movement's numeroEvento.
 */
package es.lorravio.momo.features.cards.viewmodel

import es.lorravio.momo.core.model.DetailMovement

private suspend fun CardsViewModel.saveMovementJustificante(
    responseByteArray: ByteArray?,
    movement: DetailMovement
) {
    // A null response returns without saving anything.
    saveDocument(responseByteArray ?: return, "justificante_${movement.numeroEvento}")
}
