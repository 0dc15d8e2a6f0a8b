/*
 * Asks generateAccountDocumentUseCase for the document with the given id, returning its Result.
 */
package es.lorravio.momo.features.register.viewmodel

import es.lorravio.momo.data.repository.homeaccounts.TestDocumento

suspend fun RegisterViewModel.generateDocument(documentId: String): Result<TestDocumento> {
    return generateAccountDocumentUseCase.execute(documentId)
}
