/*
 * Loads the home card list from HomeCardRepository and wraps it in a Result, so repository
 * exceptions reach callers as failures.
 */
package es.lorravio.momo.data.usecase

import es.lorravio.momo.data.repository.homecards.HomeCardRepository
import es.lorravio.momo.features.home.model.HomeCard
import javax.inject.Inject

class GetCardsUseCase @Inject constructor(
    private val homeCardRepository: HomeCardRepository
) {
    suspend fun execute(): Result<List<HomeCard>> {
        return try {
            val cards = homeCardRepository.getCards()
            // An empty list still counts as a success.
            Result.success(cards)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
