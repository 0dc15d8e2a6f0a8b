/*
 * Models API failures as a sealed set of cases: a parsed error body or a caught throwable.
 */
package es.lorravio.momo.core.base.viewmodel

import es.lorravio.momo.data.model.response.ErrorResponseDTO

sealed class ApiError {

    data class Known(
        val error: ErrorResponseDTO
    ) : ApiError()

    data class Unknown(
        val throwable: Throwable
    ) : ApiError()

    /**
     * Carries the same payload as Unknown, so only its type tells the two cases apart in a when.
     */
    data class OTP(
        val throwable: Throwable
    ) : ApiError()
}
