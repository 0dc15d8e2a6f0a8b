package es.lorravio.momo.data.model.response

import com.google.gson.annotations.SerializedName

/**
 * Data Transfer Object (DTO) para el token OAuth que devuelve el alta del cliente.
 */
data class TokenDTO(
    @SerializedName("access_token")
    val accessToken: String? = null,
    @SerializedName("refresh_token")
    val refreshToken: String? = null,
    @SerializedName("exp")
    val exp: Long? = null
)
