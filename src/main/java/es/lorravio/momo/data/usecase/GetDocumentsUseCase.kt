/*
 * Loads the document list from DocumentRepository, returning its data payload in a Result and
 * turning any thrown Exception into a failure.
 */
package es.lorravio.momo.data.usecase

import es.lorravio.momo.data.repository.documents.DocumentRepository
import es.lorravio.momo.data.repository.documents.DocumentsURLListModel
import javax.inject.Inject

class GetDocumentsUseCase @Inject constructor(
    private val documentRepository: DocumentRepository
) {
    /**
     * Takes no arguments, and none are passed to the repository call.
     */
    suspend operator fun invoke(): Result<DocumentsURLListModel> {
        return try {
            val response = documentRepository.getDocuments()
            Result.success(response.data)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
