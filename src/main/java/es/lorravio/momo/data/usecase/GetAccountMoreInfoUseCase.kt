/*
 * Loads extra details for one account by passing the account id and tipoIdenCuenta straight to the
 * repository and wrapping its GetAccountResponseDTO in a Result, with any Exception caught as a
 * failure.
 */
package es.lorravio.momo.data.usecase

import es.lorravio.momo.data.model.response.GetAccountResponseDTO
import es.lorravio.momo.data.repository.homeaccounts.HomeAccountRepository
import javax.inject.Inject

class GetAccountMoreInfoUseCase @Inject constructor(
    private val repository: HomeAccountRepository
) {

    suspend fun execute(accountId: String, tipoIdenCuenta: String): Result<GetAccountResponseDTO> {
        return try {
            val result = repository.getAccountMoreInfo(accountId, tipoIdenCuenta)
            Result.success(result)
        } catch (ex: Exception) {
            Result.failure(ex)
        }
    }
}
