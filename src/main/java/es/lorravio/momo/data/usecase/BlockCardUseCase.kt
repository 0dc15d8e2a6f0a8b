/*
 * Blocks a card through BlockCardRepository, wrapping the returned card detail or any thrown
 * Exception in a Result.
 */
package es.lorravio.momo.data.usecase

import es.lorravio.momo.data.model.response.CardDetailResponseDTO
import es.lorravio.momo.data.repository.blockcard.BlockCardRepository
import javax.inject.Inject

class BlockCardUseCase @Inject constructor(
    private val blockCardRepository: BlockCardRepository
) {

    /**
     * Both cardId and sca are passed to the repository unchanged; neither is checked here.
     */
    suspend fun execute(cardId: String, sca: String): Result<CardDetailResponseDTO> {

        return try {

            val response = blockCardRepository.blockCard(cardId, sca)

            Result.success(response)

        } catch (e: Exception) {

            Result.failure(e)
        }
    }
}
