package es.lorravio.momo.data.model.response

import com.google.gson.annotations.SerializedName

/**
 * Data Transfer Object (DTO) con la URL de la verificación de identidad (vídeo-identificación).
 */
data class IdentityURLResponseDTO(
    @SerializedName("url")
    val url: String
)
