/*
 * Requests a signing URL for a document through getAccountURLUseCase.
 */
package es.lorravio.momo.features.register.viewmodel

import es.lorravio.momo.data.model.response.AccountSignURLResponse

suspend fun RegisterViewModel.getSignURL(documentId: String): Result<AccountSignURLResponse> {
    // The id is followed by three identical flags and three fixed addresses, in that order.
    return getAccountURLUseCase.execute(
        documentId,
        "S",
        "S",
        "S",
        "https://sefide.com/OK",
        "https://sefide.com/KO",
        "https://backend.example/v2.0/util/firma-sefide/validar"
    )
}
