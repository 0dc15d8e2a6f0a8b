/*
 * Turns the repository call that requests an account signing URL into a Kotlin Result, so callers
 * get success or failure instead of a thrown exception.
 */
package es.lorravio.momo.data.usecase

import es.lorravio.momo.data.model.response.AccountSignURLResponse
import es.lorravio.momo.data.repository.homeaccounts.HomeAccountRepository
import javax.inject.Inject

class GetAccountURLUseCase @Inject constructor(
    private val repository: HomeAccountRepository
) {
    /**
     * Passes all seven strings unchanged and in order to getAccountSignURL, and returns only the
     * data field of the response.
     */
    suspend fun execute(
        documentId: String,
        isPublic: String,
        visualization: String,
        isSignRequest: String,
        urlSignOk: String,
        urlSignNok: String,
        urlCommunication: String
    ): Result<AccountSignURLResponse> {
        // Throwables that are not Exceptions still escape.
        return try {
            // Llamada al repositorio
            val response = repository.getAccountSignURL(documentId, isPublic, visualization, isSignRequest, urlSignOk, urlSignNok, urlCommunication)
            // Devolver el resultado si fue exitoso
            Result.success(response.data)
        } catch (e: Exception) {
            // Capturar cualquier error y devolverlo como fallo
            Result.failure(e)
        }
    }
}
