/*
 * Gson builds this from a JSON reply whose "_avisos" key holds a list of strings and "_datos" an
 * object; each SerializedName ties a JSON key to its property, so renaming a property still reads
 * the same key.
 */
package es.lorravio.momo.data.model.response

import com.google.gson.annotations.SerializedName

data class RequestActivateCardResponseDTO(
    @SerializedName("_avisos") val avisos: List<String>,
    @SerializedName("_datos") val datos: Datos
) {
    /**
     * Every value stays a String, dates and identifiers included.
     */
    data class Datos(
        @SerializedName("panEnmascarado") val panEnmascarado: String,
        @SerializedName("situacion") val situacion: String,
        @SerializedName("tipoTarjeta") val tipoTarjeta: String,
        @SerializedName("marca") val marca: String,
        @SerializedName("nombreCliente") val nombreCliente: String,
        @SerializedName("apellidoCliente") val apellidoCliente: String,
        @SerializedName("idTarjeta") val idTarjeta: String,
        @SerializedName("iban") val iban: String,
        @SerializedName("fechaAlta") val fechaAlta: String,
    )
}
