/*
 * Deletes a document through the repository and reports the outcome as a Result, so callers learn
 * only whether the call threw.
 */
package es.lorravio.momo.data.usecase

import es.lorravio.momo.data.repository.documents.DocumentRepository
import javax.inject.Inject

class DeleteDocumentUseCase @Inject constructor(
    private val documentRepository: DocumentRepository
) {
    suspend operator fun invoke(documentId: String, documentIdURL: String): Result<Any> {
        return try {
            documentRepository.deleteDocument(documentId, documentIdURL)
            // The success value is Unit, and any return value from the repository is ignored.
            Result.success(Unit)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
