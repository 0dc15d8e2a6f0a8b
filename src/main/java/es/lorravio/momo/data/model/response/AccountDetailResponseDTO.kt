/*
 * Holds a JSON reply that Gson parses by matching each @SerializedName key to a field: a list of
 * strings under _avisos and one nested record under _datos.
 */
package es.lorravio.momo.data.model.response

import com.google.gson.annotations.SerializedName

/**
 * Gson fills these fields without running the Kotlin constructor, so a key missing from the JSON
 * leaves a non-nullable field such as avisos or datos null despite its declared type; check it
 * before use.
 */
data class AccountDetailResponseDTO(
    @SerializedName("_avisos") val avisos: List<String>,
    @SerializedName("_datos") val datos: Datos
) {
    /**
     * Nullable fields accept absent or JSON null values. The primitive-typed fields (Boolean,
     * Double) fall back to false or 0.0 when their key is missing, so a zero in saldoDisponible or
     * saldoReal cannot be told apart from a missing key.
     */
    data class Datos(
        @SerializedName("idOficialAgencia") val idOficialAgencia: String?,
        @SerializedName("blOperativo") val blOperativo: Boolean,
        @SerializedName("idPresentadorAlta") val idPresentadorAlta: String?,
        @SerializedName("fecUltimo") val fecUltimo: String?,
        @SerializedName("permiteOperarUsuario") val permiteOperarUsuario: Boolean?,
        @SerializedName("codigoBicIbanEde") val codigoBicIbanEde: String?,
        @SerializedName("agencia") val agencia: String?,
        @SerializedName("saldoDisponible") val saldoDisponible: Double,
        @SerializedName("idCede") val idCede: String?,
        @SerializedName("nombrePresentador") val nombrePresentador: String?,
        @SerializedName("alias") val alias: String?,
        @SerializedName("href") val href: String?,
        @SerializedName("fecActivacion") val fecActivacion: String?,
        @SerializedName("ibanReembolso") val ibanReembolso: String?,
        @SerializedName("nombreAgencia") val nombreAgencia: String?,
        @SerializedName("blReferenciado") val blReferenciado: Boolean,
        @SerializedName("tipoRelacion") val tipoRelacion: String?,
        @SerializedName("fecAltaRelacion") val fecAltaRelacion: String?,
        @SerializedName("divisa") val divisa: String,
        @SerializedName("sitCuenta") val sitCuenta: String,
        @SerializedName("indicadorReembolsoAutomatico") val indicadorReembolsoAutomatico: String?,
        @SerializedName("blNormativo") val blNormativo: Boolean,
        @SerializedName("titularPrincipal") val titularPrincipal: String?,
        @SerializedName("ibanEde") val ibanEde: String?,
        @SerializedName("numOpUltimo") val numOpUltimo: Long?,
        @SerializedName("iban") val iban: String?,
        @SerializedName("tipoCuenta") val tipoCuenta: String,
        @SerializedName("idWallet") val idWallet: String,
        @SerializedName("fecBaja") val fecBaja: String?,
        @SerializedName("saldoReal") val saldoReal: Double
    )
}
