/*
 * Closes the account with the given id through the home account repository, wrapping the response
 * in a Result so that any thrown exception becomes a failure rather than propagating.
 */
package es.lorravio.momo.data.usecase

import es.lorravio.momo.data.model.response.EmptyResponseDTO
import es.lorravio.momo.data.repository.homeaccounts.HomeAccountRepository
import javax.inject.Inject

class CloseAccountUseCase @Inject constructor(
    private val accountsRepository: HomeAccountRepository
) {

    suspend fun execute(accountId: String): Result<EmptyResponseDTO> {
        return try {
            val response = accountsRepository.closeAccount(accountId)
            Result.success(response)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
