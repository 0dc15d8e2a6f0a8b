/*
 * Declares the card block, unblock and cancel operations, each suspending, taking nullable
 * arguments and returning the card detail response.
 */
package es.lorravio.momo.data.repository.blockcard

import es.lorravio.momo.data.model.response.CardDetailResponseDTO

interface BlockCardRepository {
    suspend fun blockCard(cardId : String?, sca : String?) : CardDetailResponseDTO
    suspend fun unblockCard(cardId: String?, sca : String?) : CardDetailResponseDTO
    suspend fun cancelCard(cardId: String?, motivoAnulacion : String?, sca : String?) : CardDetailResponseDTO
}
