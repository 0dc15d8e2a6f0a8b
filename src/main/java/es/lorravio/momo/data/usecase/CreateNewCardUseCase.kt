/*
 * Asks the home account repository to create a card for a wallet and returns the response data, or
 * the caught exception, as a Result.
 */
package es.lorravio.momo.data.usecase

import es.lorravio.momo.data.model.response.CardResponseDTO
import es.lorravio.momo.data.repository.homeaccounts.HomeAccountRepository
import javax.inject.Inject

class CreateNewCardUseCase @Inject constructor(
    private val repository: HomeAccountRepository,
) {
    suspend fun execute(walletId: String, idSefide: String): Result<CardResponseDTO> =
        try {
            Result.success(repository.createCard(walletId, idSefide).data)
        } catch (e: Exception) {
            Result.failure(e)
        }
}
