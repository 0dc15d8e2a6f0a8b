/*
 * Asks the card detail repository to start activation of a card and wraps either the response or
 * any thrown Exception in a Result.
 */
package es.lorravio.momo.data.usecase

import es.lorravio.momo.data.model.response.RequestActivateCardResponseDTO
import es.lorravio.momo.data.repository.carddetail.CardDetailRepository
import javax.inject.Inject

class RequestActivateCardUseCase @Inject constructor(
    private val cardDetailRepository: CardDetailRepository
) {
    /**
     * codSca defaults to null, so callers may leave it out.
     */
    suspend fun execute(
        cardId: String,
        codSca: String? = null
    ) : Result<RequestActivateCardResponseDTO> {
        return try {
            val response = cardDetailRepository.requestActivateCard(cardId, codSca)
            Result.success(response)
        } catch (e: Exception) {
            return Result.failure(e)
        }
    }
}
