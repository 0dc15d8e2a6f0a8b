/*
 * Holds one card record parsed by Gson, with each property bound to the JSON key named in its
 * SerializedName annotation.
 */
package es.lorravio.momo.data.model.response

import com.google.gson.annotations.SerializedName

/**
 * Only panEnmascarado is nullable, and toHomeCard turns a null there into an empty string; every
 * other field is declared non-null.
 */
data class CardResponseDTO(
    @SerializedName("panEnmascarado")
    val panEnmascarado: String?,

    @SerializedName("situacion")
    val situacion: String,

    @SerializedName("tipoTarjeta")
    val tipoTarjeta: String,

    @SerializedName("marca")
    val marca: String,

    @SerializedName("nombreCliente")
    val nombreCliente: String,

    @SerializedName("apellidoCliente")
    val apellidoCliente: String,

    @SerializedName("idTarjeta")
    val idTarjeta: String,

    @SerializedName("alias")
    val alias: String,

    @SerializedName("iban")
    val iban: String,

    @SerializedName("idClienteSefide")
    val idClienteSefide: String,

    @SerializedName("idWallet")
    val idWallet: String,
)
