/*
 * Turns the repository's card-limit update into a Result, so callers branch on success or failure
 * instead of catching exceptions.
 */
package es.lorravio.momo.data.usecase

import es.lorravio.momo.data.model.response.CardDetailResponseDTO
import es.lorravio.momo.data.repository.carddetail.CardDetailRepository
import es.lorravio.momo.data.repository.carddetail.CardOperationType
import javax.inject.Inject

class UpdateCardLimitUseCase @Inject constructor(
    private val cardDetailRepository: CardDetailRepository
) {
    suspend fun execute(cardId: String?, newLimit: Double, sca: String?, limitType: CardOperationType?): Result<CardDetailResponseDTO>  {
        return try {
            // All four arguments, nulls included, go to the repository unchanged; any Exception it
            // throws becomes Result.failure.
            val response = cardDetailRepository.updateCardLimit(cardId, newLimit, sca, limitType)
            Result.success(response)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
