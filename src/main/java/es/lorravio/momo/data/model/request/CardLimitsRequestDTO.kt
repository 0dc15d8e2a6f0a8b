/*
 * Holds card limit and card setting values as a request body whose JSON keys come from the
 * @SerializedName annotations rather than the Kotlin property names, so renaming a property leaves
 * the wire format unchanged.
 */
package es.lorravio.momo.data.model.request

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable with a null default, so a caller names only the values it sets:
 * CardLimitsRequestDTO(limiteDiarioCompras = 300.0) leaves all other properties null. Amounts are
 * Double, and the remaining values are strings or lists of strings. Being a data class, it
 * supplies equals, hashCode and copy, so copy(alias = "x") returns a changed request and leaves
 * the original as it was. Whether null properties appear in the JSON depends on how the Gson
 * instance is configured, which this class does not control.
 */
data class CardLimitsRequestDTO(
    @SerializedName("limiteOperacionCajeros") val limiteOperacionCajeros: Double? = null,
    @SerializedName("limiteOperacionCompras") val limiteOperacionCompras: Double? = null,
    @SerializedName("limiteOperacionECompras") val limiteOperacionECompras: Double? = null,
    @SerializedName("limiteDiarioCajeros") val limiteDiarioCajeros: Double? = null,
    @SerializedName("limiteDiarioCompras") val limiteDiarioCompras: Double? = null,
    @SerializedName("limiteDiarioECompras") val limiteDiarioECompras: Double? = null,
    @SerializedName("limiteSemanalCajeros") val limiteSemanalCajeros: Double? = null,
    @SerializedName("limiteSemanalCompras") val limiteSemanalCompras: Double? = null,
    @SerializedName("limiteSemanalECompras") val limiteSemanalECompras: Double? = null,
    @SerializedName("limiteMensualCajeros") val limiteMensualCajeros: Double? = null,
    @SerializedName("limiteMensualCompras") val limiteMensualCompras: Double? = null,
    @SerializedName("limiteMensualECompras") val limiteMensualECompras: Double? = null,
    @SerializedName("limiteCategoriaMcc") val limiteCategoriaMcc: List<String>? = null,
    @SerializedName("limiteCategoriaMccPermitir") val limiteCategoriaMccPermitir: String? = null,
    @SerializedName("limiteDias") val limiteDias: List<String>? = null,
    @SerializedName("limiteDiasPermitir") val limiteDiasPermitir: String? = null,
    @SerializedName("limiteHoraMinima") val limiteHoraMinima: String? = null,
    @SerializedName("limiteHoraMaxima") val limiteHoraMaxima: String? = null,
    @SerializedName("indicadorRenovacionAuto") val indicadorRenovacionAuto: String? = null,
    @SerializedName("situacionInterna") val situacionInterna: String? = null,
    @SerializedName("idioma") val idioma: String? = null,
    @SerializedName("alias") val alias: String? = null,
    @SerializedName("estado") val estado: String? = null,
    @SerializedName("contactless") val contactless: String? = null,
    @SerializedName("banda") val banda: String? = null,
    @SerializedName("chipEmv") val chipEmv: String? = null,
    @SerializedName("ecom") val ecom: String? = null,
    @SerializedName("authEcom") val authEcom: String? = null,
    @SerializedName("moto") val moto: String? = null,
    @SerializedName("movil") val movil: String? = null,
    @SerializedName("controlGeografico") val controlGeografico: String? = null,
    @SerializedName("tarjetaFisica") val tarjetaFisica: String? = null
)
