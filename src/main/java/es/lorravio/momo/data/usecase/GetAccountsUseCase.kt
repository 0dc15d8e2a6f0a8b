package es.lorravio.momo.data.usecase

import es.lorravio.momo.data.model.response.AccountResponseDTO
import es.lorravio.momo.data.repository.homeaccounts.HomeAccountRepository
import javax.inject.Inject

/**
 * UseCase para manejar la lógica de negocio relacionada con las cuentas.
 */

class GetAccountsUseCase @Inject constructor(
    private val repository: HomeAccountRepository
) {
    suspend fun execute(): Result<List<AccountResponseDTO>> {
        // Catching Exception also catches coroutine cancellation, so a cancelled call returns a
        // failure; Errors still propagate.
        return try {
            // Llamada al repositorio
            val response = repository.getAccounts()
            // Devolver el resultado si fue exitoso
            Result.success(response)
        } catch (e: Exception) {
            // Capturar cualquier error y devolverlo como fallo
            Result.failure(e)
        }
    }
}
