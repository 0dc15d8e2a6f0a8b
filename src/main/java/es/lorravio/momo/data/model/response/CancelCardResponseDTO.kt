/*
 * Gson maps this JSON envelope by its SerializedName keys: a list of warning strings under
 * `_avisos` and one card record under `_datos`, held in the nested Datos.
 */
package es.lorravio.momo.data.model.response

import com.google.gson.annotations.SerializedName

/**
 * Uses the same two keys as ApiResponseDTO but fixes the payload to Datos, and its warnings list
 * is non-null with no default.
 */
data class CancelCardResponseDTO(
    @SerializedName("_avisos")
    val avisos: List<String>,

    @SerializedName("_datos")
    val datos: Datos
) {
    /**
     * Card fields come back as plain strings, with no parsing of dates or states.
     */
    data class Datos(
        @SerializedName("panEnmascarado")
        val panEnmascarado: String,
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
        @SerializedName("iban")
        val iban: String,
        @SerializedName("aliasTarjeta")
        val aliasTarjeta: String,
        @SerializedName("fechaAlta")
        val fechaAlta: String
    )
}
