/*
 * Immutable value holding the detail of one movement; the last three fields default to null, so
 * callers may leave them out.
 */
package es.lorravio.momo.core.model

data class DetailMovement(
    val numeroEvento: Long,
    val numeroOperacion: Long,
    val concepto: String,
    val divisa: String,
    val tipoEvento: String,
    val subtipoEvento: String,
    val movementIcon: Int,
    val importe: Double,
    val fecha: String,
    val fechaValor: String,
    val saldoDisponible: Double,
    val cuentaRelacionada: String? = null,
    val textoAdicional: String? = null,
    val idWallet: String? = null,
)
