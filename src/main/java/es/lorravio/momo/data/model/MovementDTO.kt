/*
 * Holds one movement record decoded from JSON with Gson. Each property is bound through
 * @SerializedName to a JSON key spelled exactly like it, so a Kotlin property can be renamed
 * without changing the wire format, as long as the annotation string stays the same. Gson fills
 * the fields by reflection, so the values arrive already decoded and unconverted.
 */
package es.lorravio.momo.data.model

import com.google.gson.annotations.SerializedName

/**
 * Dates and times come in as separate local and server string pairs and are not parsed here.
 * Money-related values are Double, and counters or session ids are Long or Int. Only
 * blReferenciado, motivoDenegacion and idRemesa are declared nullable. Because this is a data
 * class, equals, hashCode and copy cover all forty constructor properties, so two movements that
 * differ only in one field are unequal.
 */
data class MovementDTO(
    @SerializedName("numeroEvento")
    val numeroEvento: Long,

    @SerializedName("numeroOperacion")
    val numeroOperacion: Int,

    @SerializedName("fechaOperacionLocal")
    val fechaOperacionLocal: String,

    @SerializedName("horaOperacionLocal")
    val horaOperacionLocal: String,

    @SerializedName("fechaOperacionServidor")
    val fechaOperacionServidor: String,

    @SerializedName("horaOperacionServidor")
    val horaOperacionServidor: String,

    @SerializedName("concepto")
    val concepto: String,

    @SerializedName("textoAdicional")
    val textoAdicional: String,

    @SerializedName("cuentaRelacionada")
    val cuentaRelacionada: String,

    @SerializedName("importe")
    val importe: Double,

    @SerializedName("importeNeto")
    val importeNeto: Double,

    @SerializedName("divisa")
    val divisa: String,

    @SerializedName("comision")
    val comision: Double,

    @SerializedName("comisionCondonada")
    val comisionCondonada: Double,

    @SerializedName("descuento")
    val descuento: Double,

    @SerializedName("saldoReal")
    val saldoReal: Double,

    @SerializedName("saldoDisponible")
    val saldoDisponible: Double,

    @SerializedName("debeHaber")
    val debeHaber: String,

    @SerializedName("origen")
    val origen: String,

    @SerializedName("destino")
    val destino: String,

    @SerializedName("refExterna")
    val refExterna: String,

    @SerializedName("numDocumento")
    val numDocumento: String,

    @SerializedName("idSesionSefide")
    val idSesionSefide: Int,

    @SerializedName("idSesionAgente")
    val idSesionAgente: Int,

    @SerializedName("tipoEvento")
    val tipoEvento: String,

    @SerializedName("subtipoEvento")
    val subtipoEvento: String,

    @SerializedName("codigoEspecifico")
    val codigoEspecifico: String,

    @SerializedName("liquidado")
    val liquidado: String,

    @SerializedName("facturado")
    val facturado: String,

    @SerializedName("blReferenciado")
    val blReferenciado: String?,

    @SerializedName("tokenMovimiento")
    val tokenMovimiento: String,

    @SerializedName("idWallet")
    val idWallet: String,

    @SerializedName("idTarjeta")
    val idTarjeta: String,

    @SerializedName("mcc")
    val mcc: String,

    @SerializedName("nombreEstablecimiento")
    val nombreEstablecimiento: String,

    @SerializedName("localidadEstablecimiento")
    val localidadEstablecimiento: String,

    @SerializedName("situacionOperacion")
    val situacionOperacion: String,

    @SerializedName("tipoOperacionTarjeta")
    val tipoOperacionTarjeta: String,

    @SerializedName("motivoDenegacion")
    val motivoDenegacion: String?,

    @SerializedName("idRemesa")
    val idRemesa: String?
)
