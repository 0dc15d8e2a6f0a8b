/*
 * Fetches one account's transaction list through HomeAccountRepository and wraps the
 * AccountsTransactionsDTO in a Result, with any Exception caught as a failure.
 */
package es.lorravio.momo.data.usecase

import es.lorravio.momo.data.model.response.AccountsTransactionsDTO
import es.lorravio.momo.data.repository.homeaccounts.HomeAccountRepository
import javax.inject.Inject

class GetAccountMovementsUseCase @Inject constructor(private val homeAccountsRepository: HomeAccountRepository) {

    /**
     * Callers that pass no indice request index 0; the value reaches the repository by name,
     * unchanged.
     */
    suspend fun execute(accountId: String, indice: Int = 0): Result<AccountsTransactionsDTO> {
        return try {
            // The second and third parameters keep the repository's defaults
            val result = homeAccountsRepository.getAccountTransactions(accountId, indice = indice)
            Result.success(result)
        } catch (ex: Exception) {
            Result.failure(ex)
        }
    }
}
