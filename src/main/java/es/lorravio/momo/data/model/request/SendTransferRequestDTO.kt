/*
 * Carries the fields of a transfer request as one data class value, compared and copied field by
 * field.
 */
package es.lorravio.momo.data.model.request

/**
 * Only prioridadInstruccion is var and nullable, so it can be null or be set after construction.
 */
data class SendTransferRequestDTO (
    val importe: Double,
    val tokenInstrumentoOrigen: String,
    val concepto: String,
    val agencia: String,
    val divisa: String,
    val idClienteSefideOrdenante: String,
    val cuentaDestino: CuentaDestino,
    val tipoInstrumentoOrigen: String,
    val tipoInstrumentoDestino: String,
    val comisionConocidaAceptada: String,
    val comision: Double,
    val porOrdenDe: String,
    val beneficiario: String,
    var prioridadInstruccion: String?
)
