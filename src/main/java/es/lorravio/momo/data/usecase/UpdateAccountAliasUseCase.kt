/*
 * Renames an account: the account id, new alias and sca value go straight to the home-account
 * repository, whose account detail reply is returned inside a Result.
 */
package es.lorravio.momo.data.usecase

import es.lorravio.momo.data.model.response.AccountDetailResponseDTO
import es.lorravio.momo.data.repository.homeaccounts.HomeAccountRepository
import javax.inject.Inject

class UpdateAccountAliasUseCase @Inject constructor(
    private val homeAccountRepository: HomeAccountRepository
) {
    suspend fun execute(
        idCuenta: String,
        alias: String,
        sca: String
    ): Result<AccountDetailResponseDTO?> {
        return try {
            // The parameter names change here: alias is sent as newAlias and sca as codSca.
            homeAccountRepository.updateAccountAlias(
                idCuenta = idCuenta,
                newAlias = alias,
                codSca = sca
            ).let { response ->
                Result.success(response)
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
