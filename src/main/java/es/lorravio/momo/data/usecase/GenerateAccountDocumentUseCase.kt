/*
 * Asks the repository to generate an account document for an id and returns the TestDocumento in
 * the response's data field, or any Exception as a failure.
 */
package es.lorravio.momo.data.usecase

import es.lorravio.momo.data.repository.homeaccounts.HomeAccountRepository
import es.lorravio.momo.data.repository.homeaccounts.TestDocumento
import javax.inject.Inject

class GenerateAccountDocumentUseCase @Inject constructor(
    private val repository: HomeAccountRepository
) {

    suspend fun execute(documentId: String): Result<TestDocumento> {
        return try {
            val result = repository.generateAccountDocument(documentId)
            // Only data is kept; the rest of the repository's response is dropped here.
            Result.success(result.data)
        } catch (ex: Exception) {
            Result.failure(ex)
        }
    }
}
