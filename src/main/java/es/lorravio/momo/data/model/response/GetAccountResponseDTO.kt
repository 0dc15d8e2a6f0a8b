/*
 * Describes the JSON body of a wallet account lookup for Gson: a list of notice strings plus one
 * nested record holding the wallet's balances, dates, flags and identifiers. Each property is
 * bound to its JSON key by SerializedName, so Kotlin names can be renamed freely while the key
 * strings must keep matching the server.
 */
package es.lorravio.momo.data.model.response

import com.google.gson.annotations.SerializedName

data class GetAccountResponseDTO(
        @SerializedName("_avisos") val avisos: List<String>,
        @SerializedName("_datos") val datos: Datos
) {
    /**
     * Only ibanEde, alias and codigoBicIbanEde are typed nullable; the mapper to HomeAccount turns
     * each of those into an empty string when null.
     */
    data class Datos(
            @SerializedName("idWallet") val idWallet: String,
            @SerializedName("ibanEde") val ibanEde: String?,
            @SerializedName("saldoReal") val saldoReal: Double,
            @SerializedName("saldoDisponible") val saldoDisponible: Double,
            @SerializedName("divisa") val divisa: String,
            @SerializedName("numOpUltimo") val numOpUltimo: Long,
            @SerializedName("fecUltimo") val fecUltimo: String,
            @SerializedName("fecActivacion") val fecActivacion: String,
            @SerializedName("fecBaja") val fecBaja: String,
            @SerializedName("sitCuenta") val sitCuenta: String,
            @SerializedName("alias") val alias: String?,
            @SerializedName("blNormativo") val blNormativo: Boolean,
            @SerializedName("blOperativo") val blOperativo: Boolean,
            @SerializedName("blReferenciado") val blReferenciado: Boolean,
            @SerializedName("tipoCuenta") val tipoCuenta: String,
            @SerializedName("indicadorReembolsoAutomatico") val indicadorReembolsoAutomatico: String,
            @SerializedName("ibanReembolso") val ibanReembolso: String,
            @SerializedName("codigoBicIbanEde") val codigoBicIbanEde: String? = ""
    )
}
