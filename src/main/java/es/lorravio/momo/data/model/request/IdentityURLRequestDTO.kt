/*
 * Gson request model that maps English property names to Spanish JSON keys; agency and purpose are
 * required.
 */
package es.lorravio.momo.data.model.request

import com.google.gson.annotations.SerializedName

/**
 * The three URL fields default to null and are var, so they can be set after construction.
 */
data class IdentityURLRequestDTO(
    @SerializedName("agencia")
    val agency: String,
    @SerializedName("finalidad")
    val purpose: String,
    @SerializedName("urlOk")
    var successURL: String? = null,
    @SerializedName("urlNok")
    var failureURL: String? = null,
    @SerializedName("urlComunicacion")
    var communicationURL: String? = null
)
