/*
 * Request body with four required string fields describing a destination account.
 */
package es.lorravio.momo.data.model.request

data class CuentaDestino(
    val tipoInstrCuenta: String,
    val cuenta: String,
    val autorizaRegistro: String,
    val aliasCuenta: String
)
