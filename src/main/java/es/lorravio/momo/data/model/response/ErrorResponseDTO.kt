/*
 * Describes the error body Gson reads from a JSON response, using the Spanish keys as property
 * names.
 */
package es.lorravio.momo.data.model.response

import com.google.gson.annotations.SerializedName

/**
 * Only nivelOverride, tipoError and _avisos are nullable; status is numeric.
 */
data class ErrorResponseDTO(
    @SerializedName("codigo") val codigo: String,
    @SerializedName("nivelOverride") val nivelOverride: String?,
    @SerializedName("tipoError") val tipoError: String?,
    @SerializedName("mensaje") val mensaje: String,
    @SerializedName("status") val status: Int,
    @SerializedName("_avisos") val _avisos: List<String>?
)
