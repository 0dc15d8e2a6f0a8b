/*
 * Gson maps a JSON reply onto this class: the "_avisos" key gives a list of strings and "_datos" a
 * nested Datos object.
 */
package es.lorravio.momo.data.model.response

import com.google.gson.annotations.SerializedName

data class SaveBeneficiaryResponseDTO(
    @SerializedName("_avisos") val avisos: List<String>,
    @SerializedName("_datos") val datos: Datos
) {
    /**
     * Every field is typed String, so dates and flag-like values such as beneficiarioConfianza
     * arrive unparsed.
     */
    data class Datos(
        @SerializedName("idWallet") val idWallet: String,
        @SerializedName("tokenInstrumento") val tokenInstrumento: String,
        @SerializedName("alias") val alias: String,
        @SerializedName("tipoInstrumento") val tipoInstrumento: String,
        @SerializedName("situacion") val situacion: String,
        @SerializedName("beneficiarioConfianza") val beneficiarioConfianza: String,
        @SerializedName("fechaCaducidad") val fechaCaducidad: String,
        @SerializedName("sca") val sca: String,
    )
}
