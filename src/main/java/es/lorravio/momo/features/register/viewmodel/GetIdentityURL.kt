/*
 * Requests an identity URL from getIdentityURLUseCase with a request whose fields are all fixed.
 */
package es.lorravio.momo.features.register.viewmodel

import es.lorravio.momo.data.model.request.IdentityURLRequestDTO
import es.lorravio.momo.data.model.response.IdentityURLResponseDTO

suspend fun RegisterViewModel.getIdentityURL(): Result<IdentityURLResponseDTO> {
    // Agency, purpose and both redirect addresses are constants, so callers cannot vary them.
    return getIdentityURLUseCase.execute(
        IdentityURLRequestDTO(
            agency = "MO",
            purpose = "VDID",
            successURL = "https://sefide.com/app/ok",
            failureURL = "https://sefide.com"
        )
    )
}
