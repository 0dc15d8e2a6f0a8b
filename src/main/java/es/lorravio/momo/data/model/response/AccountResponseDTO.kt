/*
 * Holds one account record read from JSON by Gson, with each property bound to the key in its
 * SerializedName annotation.
 */
package es.lorravio.momo.data.model.response

import com.google.gson.annotations.SerializedName

/**
 * Gson does not enforce Kotlin nullability, so a missing key can still leave a non-null property
 * such as fecBaja holding null.
 */
data class AccountResponseDTO(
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
