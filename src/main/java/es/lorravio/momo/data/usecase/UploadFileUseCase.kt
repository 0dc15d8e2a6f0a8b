/*
 * Uploads a file against a document id via the repository, wrapping the outcome in a Result so
 * thrown exceptions become failures.
 */
package es.lorravio.momo.data.usecase

import es.lorravio.momo.data.model.response.DocumentResponseDTO
import es.lorravio.momo.data.repository.documents.DocumentRepository
import java.io.File
import javax.inject.Inject

class UploadFileUseCase @Inject constructor(
    private val documentRepository: DocumentRepository
) {
    suspend operator fun invoke(idDocument: String, file: File): Result<DocumentResponseDTO> {
        return try {
            val response = documentRepository.uploadFile(idDocument, file)
            // Only the response's data field reaches the caller; the wrapper around it is
            // discarded.
            Result.success(response.data)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
