package es.lorravio.momo.data.model.response

/**
 * Data Transfer Object (DTO) para la respuesta del número de usuarios con los mismos datos.
 */
data class NumberOfUsersWithThisDataResponseDTO(
    val total: Int
)
