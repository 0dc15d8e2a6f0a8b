/*
 * Holds five read-only values, compared by value as a data class.
 */
package es.lorravio.momo.data.model.response

data class Incumplimiento(
    val idIncumplimientoLimite: Int,
    val idClienteSefide: String,
    val nivelKyc: String,
    val divisa: String,
    val carabo: String
)
