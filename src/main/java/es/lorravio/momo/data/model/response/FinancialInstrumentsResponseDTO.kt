/*
 * Models a Gson-read response listing financial instruments: warnings plus a Datos payload holding
 * the instrument list and a total record count.
 */
package es.lorravio.momo.data.model.response

import com.google.gson.annotations.SerializedName

data class FinancialInstrumentsResponseDTO(
    @SerializedName("_avisos") val avisos: List<String>,
    @SerializedName("_datos") val datos: Datos
) {
    /**
     * The list's key instrumentos-financieros is hyphenated, so SerializedName is needed to map
     * it.
     */
    data class Datos(
        @SerializedName("instrumentos-financieros") val instrumentosFinancieros: List<InstrumentoFinanciero>,
        @SerializedName("totalRegistros") val totalRegistros: Int
    )

    /**
     * iban is the only nullable field; getBeneficiaries drops instruments without it and matches
     * situacion and beneficiarioConfianza against letter codes.
     */
    data class InstrumentoFinanciero(
        @SerializedName("idWallet") val idWallet: String,
        @SerializedName("tokenInstrumento") val tokenInstrumento: String,
        @SerializedName("alias") val alias: String,
        @SerializedName("tipoInstrumento") val tipoInstrumento: String,
        @SerializedName("situacion") val situacion: String,
        @SerializedName("beneficiarioConfianza") val beneficiarioConfianza: String,
        @SerializedName("fechaCaducidad") val fechaCaducidad: String,
        @SerializedName("sca") val sca: String,
        @SerializedName("iban") val iban: String?
    )
}
