/*
 * Fetches a card's PIN details from the repository, passing the card id and sca value through as
 * given, and reports the response or any thrown Exception as a Result.
 */
package es.lorravio.momo.data.usecase

import es.lorravio.momo.data.model.response.PinQueryResponseDTO
import es.lorravio.momo.data.repository.carddetail.CardDetailRepository
import javax.inject.Inject

class ViewPINUseCase @Inject constructor(
    private val cardDetailRepository: CardDetailRepository
) {
    suspend fun execute(cardId: String?, sca: String?): Result<PinQueryResponseDTO>  {
        return try {
            val response = cardDetailRepository.viewPin(cardId, sca)
            Result.success(response)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
