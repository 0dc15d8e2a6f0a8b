/*
 * Asks the block-card repository to unblock one card, passing the sca value along unchanged, and
 * returns the card detail it gives back as a Result.
 */
package es.lorravio.momo.data.usecase

import es.lorravio.momo.data.model.response.CardDetailResponseDTO
import es.lorravio.momo.data.repository.blockcard.BlockCardRepository
import javax.inject.Inject

class UnBlockCardUseCase @Inject constructor(
    private val blockCardRepository: BlockCardRepository
) {
    suspend fun execute(
        cardId: String,
        sca: String
    ): Result<CardDetailResponseDTO?> {
        return try {
            blockCardRepository.unblockCard(
                cardId = cardId,
                sca = sca
            ).let { response ->
                Result.success(response)
            }
        } catch (e: Exception) {
            // Any exception from the repository becomes a failed Result rather than propagating to
            // the caller.
            Result.failure(e)
        }
    }
}
