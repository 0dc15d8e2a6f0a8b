/*
 * Renames a card by forwarding its id, the new alias and the sca value to the card-detail
 * repository, then wraps the returned card detail, or any exception, in a Result.
 */
package es.lorravio.momo.data.usecase

import es.lorravio.momo.data.model.response.CardDetailResponseDTO
import es.lorravio.momo.data.repository.carddetail.CardDetailRepository
import javax.inject.Inject

class UpdateCardAliasUseCase @Inject constructor(
    private val cardDetailRepository: CardDetailRepository
) {
    suspend fun execute(
        cardId: String,
        alias: String,
        sca: String
    ): Result<CardDetailResponseDTO?> {
        return try {
            // A null reply still counts as success.
            cardDetailRepository.updateCardAlias(
                cardId = cardId,
                newAlias = alias,
                sca = sca
            ).let { response ->
                Result.success(response)
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
