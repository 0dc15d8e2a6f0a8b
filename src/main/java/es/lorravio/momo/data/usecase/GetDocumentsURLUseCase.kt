/*
 * Asks DocumentRepository for one document's URL and returns it as a Result, with any thrown
 * Exception becoming a failure.
 */
package es.lorravio.momo.data.usecase

import es.lorravio.momo.data.repository.documents.DocumentRepository
import es.lorravio.momo.data.repository.documents.DocumentoUrlResponse
import javax.inject.Inject

class GetDocumentsURLUseCase @Inject constructor(
    private val documentRepository: DocumentRepository
) {
    suspend operator fun invoke(documentId: String): Result<DocumentoUrlResponse> {
        return try {
            val response = documentRepository.getDocumentsURL(documentId)
            // Only the response's data payload is returned; the rest of the response wrapper is
            // dropped.
            Result.success(response.data)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
