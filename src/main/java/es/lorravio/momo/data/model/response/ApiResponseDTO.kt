package es.lorravio.momo.data.model.response

import com.google.gson.annotations.SerializedName

/**
 * Objeto de respuesta común que representa una respuesta genérica de la API.
 *
 * Esta clase envuelve los datos de respuesta y proporciona un cuerpo estándar para advertencias o notificaciones adicionales.
 *
 * Ejemplo de uso:
 * ```
 * val responseDTO = ApiResponseDTO(
 *   data = someData,
 *   warnings = listOf("Este es un aviso.")
 * )
 * ```
 *
 * @param T El tipo de los datos contenidos en la respuesta.
 */
data class ApiResponseDTO<T>(
    @SerializedName("_avisos")
    val warnings: List<String>? = null,

    @SerializedName("_datos")
    val data: T
)
