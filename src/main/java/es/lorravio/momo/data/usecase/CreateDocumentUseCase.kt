/*
 * Creates a document through the repository and returns the data field of its response as a
 * successful Result, or any exception it throws as a failure.
 */
package es.lorravio.momo.data.usecase

import es.lorravio.momo.data.model.request.NewDocumentRequestDTO
import es.lorravio.momo.data.model.response.DocumentResponseDTO
import es.lorravio.momo.data.repository.documents.DocumentRepository
import javax.inject.Inject

class CreateDocumentUseCase @Inject constructor(
    private val documentRepository: DocumentRepository
) {
    suspend operator fun invoke(document: NewDocumentRequestDTO): Result<DocumentResponseDTO> {
        return try {
            val response = documentRepository.createDocument(document)
            Result.success(response.data)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
