/*
 * Creates an account through the home account repository and returns only the data part of its
 * response. That data is wrapped in a Result, with exceptions turned into failures.
 */
package es.lorravio.momo.data.usecase

import es.lorravio.momo.data.model.response.AccountResponseDTO
import es.lorravio.momo.data.repository.homeaccounts.HomeAccountRepository
import javax.inject.Inject

class CreateAccountUseCase @Inject constructor(
    private val repository: HomeAccountRepository
) {

    /**
     * agency and idSefide are required, while callers may omit alias and accountType, which then
     * pass along null and "EDE".
     */
    suspend fun execute(
        agency: String,
        alias: String? = null,
        accountType : String = "EDE",
        idSefide: String
    ): Result<AccountResponseDTO> {
        return try {
            // The fourth repository parameter keeps its default value
            val response = repository.createAccount(agency, alias, accountType, idSefide = idSefide)
            Result.success(response.data)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
