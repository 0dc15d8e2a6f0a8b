/*
 * Holds the JSON response for one transfer's detail, read with Gson, which maps each field to the
 * key in its SerializedName annotation. The outer object pairs a list of notice strings with one
 * data object. That data object carries the transfer's identifiers, the ordering and beneficiary
 * parties, the amount and currency, and its status.
 */
package es.lorravio.momo.data.model.response

import com.google.gson.annotations.SerializedName

/**
 * Gson fills these properties from the keys "_avisos" and "_datos", so renaming a Kotlin property
 * leaves the JSON mapping unchanged.
 */
data class TransferDetailResponseDTO(
    @SerializedName("_avisos")
    val avisos: List<String>,
    @SerializedName("_datos")
    val datos: Datos
) {
    /**
     * Only four values are declared nullable: the return date and reason, and the error code and
     * message. Every other key is typed as present, with the amount held as a Double and the
     * original event number as a Long.
     */
    data class Datos(
        @SerializedName("idOperacion")
        val idOperacion: String,
        @SerializedName("referenciaOrden")
        val referenciaOrden: String,
        @SerializedName("referenciaExterna")
        val referenciaExterna: String,
        @SerializedName("referenciaEntidadOrdenante")
        val referenciaEntidadOrdenante: String,
        @SerializedName("numeroEventoOriginal")
        val numeroEventoOriginal: Long,
        @SerializedName("tokenMovimientoOriginal")
        val tokenMovimientoOriginal: String,
        @SerializedName("idRemesa")
        val idRemesa: String,
        @SerializedName("concepto")
        val concepto: String,
        @SerializedName("importe")
        val importe: Double,
        @SerializedName("divisa")
        val divisa: String,
        @SerializedName("fechaRegistro")
        val fechaRegistro: String,
        @SerializedName("tipoTransferencia")
        val tipoTransferencia: String,
        @SerializedName("idWallet")
        val idWallet: String,
        @SerializedName("ibanOrdenante")
        val ibanOrdenante: String,
        @SerializedName("nombreOrdenante")
        val nombreOrdenante: String,
        @SerializedName("idClienteSefideOrdenante")
        val idClienteSefideOrdenante: String,
        @SerializedName("ibanBeneficiario")
        val ibanBeneficiario: String,
        @SerializedName("nombreBeneficiario")
        val nombreBeneficiario: String,
        @SerializedName("idTransferencia")
        val idTransferencia: String,
        @SerializedName("fechaDevolucion")
        val fechaDevolucion: String?,
        @SerializedName("motivoDevolucion")
        val motivoDevolucion: String?,
        @SerializedName("situacion")
        val situacion: String,
        @SerializedName("codigoError")
        val codigoError: String?,
        @SerializedName("mensajeError")
        val mensajeError: String?
    )
}
