/*
 * Passes downloaded movement-proof bytes to saveDocument, named justificante_ plus the movement's
 * numeroEvento.
 */
package es.lorravio.momo.features.accounts.viewmodel

import es.lorravio.momo.core.model.DetailMovement

internal suspend fun AccountsViewModel.saveMovementProof(
    responseByteArray: ByteArray,
    movement: DetailMovement
) {
    saveDocument(responseByteArray, "justificante_${movement.numeroEvento}", true)
}
