package es.lorravio.momo.data.model.response

/**
 * Data Transfer Object (DTO) para la respuesta del logout.
 */
data class LogoutResponseDTO(
    val status: Int,
    val codigo: String,
    val mensaje: String
)
