package es.lorravio.momo.data.model.response

import com.google.gson.annotations.SerializedName

/**
 * Data Transfer Object (DTO) para la respuesta del login.
 */
data class LoginResponseDTO(

    @SerializedName("iat")
    val issuedAt: Long,
    @SerializedName("exp")
    val expiration: Long,
    @SerializedName("jti")
    val jwtId: String,
    @SerializedName("access_token")
    val accessToken: String,
    @SerializedName("refresh_token")
    val refreshToken: String,
    @SerializedName("device_uuid")
    val deviceUuid: String
)
