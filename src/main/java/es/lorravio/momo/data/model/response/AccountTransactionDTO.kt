package es.lorravio.momo.data.model.response

import com.google.gson.annotations.SerializedName

/**
 * @param numeroEvento                 número de evento
 * @param numeroOperacion              número de operación
 * @param fechaOperacionLocal          fecha de operación en hora local
 * @param horaOperacionLocal           hora de operación en hora local
 * @param fechaOperacionServidor       fecha de operación en hora del servidor
 * @param horaOperacionServidor        hora de operación en hora del servidor
 * @param concepto                     concepto de la operación
 * @param textoAdicional               información adicional sobre el concepto
 * @param cuentaRelacionada            cuenta relacionada
 * @param importe                      importe de la operación
 * @param importeNeto                  importe neto
 * @param divisa                       divisa de la operación
 * @param comision                     comisión
 * @param comisionCondonada            comisión condonada
 * @param descuento                    descuento
 * @param saldoReal                    saldo real
 * @param saldoDisponible              saldo disponible
 * @param debeHaber                    indicador de debe o haber
 * @param origen                       origen del apunte
 * @param destino                      destino del apunte
 * @param refExterna                   referencia externa
 * @param numDocumento                 número de documento
 * @param idSesionSefide               identificador de la sesión Sefide
 * @param idSesionAgente               identificador de la sesión del agente
 * @param tipoEvento                   tipo de evento
 * @param subtipoEvento                subtipo de evento
 * @param codigoEspecifico             código específico
 * @param liquidado                    indicador de liquidado
 * @param facturado                    indicador de facturado
 * @param blReferenciado               indicador de referenciado
 * @param tokenMovimiento              token del movimiento
 * @param idWallet                     identificador del wallet
 * @param idTarjeta                    identificador de la tarjeta
 * @param mcc                          código MCC
 * @param nombreEstablecimiento        nombre del establecimiento
 * @param localidadEstablecimiento     localidad del establecimiento
 * @param situacionOperacion           situación de la operación
 * @param tipoOperacionTarjeta         tipo de operación de tarjeta
 * @param motivoDenegacion             motivo de denegación
 * @param idRemesa                     identificador de la remesa
 */
data class AccountTransactionDTO(

    @SerializedName("numeroEvento")
    val numeroEvento: Long,

    @SerializedName("numeroOperacion")
    val numeroOperacion: Long,

    @SerializedName("fechaOperacionLocal")
    val fechaOperacionLocal: Int,

    @SerializedName("horaOperacionLocal")
    val horaOperacionLocal: Int,

    @SerializedName("fechaOperacionServidor")
    val fechaOperacionServidor: Int,

    @SerializedName("horaOperacionServidor")
    val horaOperacionServidor: Int,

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
    val blReferenciado: String,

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
    val motivoDenegacion: String,

    @SerializedName("idRemesa")
    val idRemesa: String
)
