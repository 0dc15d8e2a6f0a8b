/*
 * Holds the same five string fields as VerificationResponseDTO.Datos, but flat, with no wrapper
 * object.
 */
package es.lorravio.momo.data.model.response

data class VerifyEmailResponseDTO(
    val idVerificacion: String,
    val tipo: String,
    val situacion: String,
    val fechaCaducidad: String,
    val fechaVerificacion: String
)
