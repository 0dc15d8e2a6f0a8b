/*
 * Request body carrying a single verification code string.
 */
package es.lorravio.momo.data.model.request

data class ConfirmPhoneVerificationCodeDTO(
    val codigoVerificacion: String
)
