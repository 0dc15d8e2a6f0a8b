/*
 * Fetches a card's limits and options from HomeCardRepository and wraps the outcome in a Result
 * rather than throwing.
 */
package es.lorravio.momo.data.usecase

import es.lorravio.momo.data.repository.homecards.HomeCardRepository
import es.lorravio.momo.features.cards.model.CardDetailInfo
import javax.inject.Inject

class GetCardLimitsAndOptionsUseCase @Inject constructor(
    private val homeCardRepository: HomeCardRepository
) {
    suspend fun execute(cardId: String): Result<CardDetailInfo> {
        return try {
            val cardDetail = homeCardRepository.getCardLimitAndOptions(cardId)
            Result.success(cardDetail)
        } catch (e: Exception) {
            // Any Exception from the repository becomes a failure that holds it.
            Result.failure(e)
        }
    }
}
