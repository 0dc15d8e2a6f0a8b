/*
 * Plain record of one operation's fields, where only mensajeError may be null.
 */
package es.lorravio.momo.data.model.response

data class Datos (
    val idOperacion: String,
    val divisa: String,
    val idClienteSefideOrdenante: String,
    val sca: String,
    val comision: Double,
    val comisionCondonada: Double,
    val mensajeError: String?,
    val nonce: String
)
