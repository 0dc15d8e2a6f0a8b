/*
 * Models a verification reply whose fields sit inside a nested "_datos" JSON object, which Gson
 * maps through the SerializedName keys.
 */
package es.lorravio.momo.data.model.response

import com.google.gson.annotations.SerializedName

data class VerificationResponseDTO(
    @SerializedName("_datos")
    val datos: Datos
) {
    /**
     * All five values, both dates included, are kept as unparsed strings.
     */
    data class Datos(
        @SerializedName("idVerificacion")
        val idVerificacion: String,
        @SerializedName("tipo")
        val tipo: String,
        @SerializedName("situacion")
        val situacion: String,
        @SerializedName("fechaCaducidad")
        val fechaCaducidad: String,
        @SerializedName("fechaVerificacion")
        val fechaVerificacion: String
    )
}
