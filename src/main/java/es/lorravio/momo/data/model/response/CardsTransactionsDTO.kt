/*
 * Wraps a card transactions response: warning strings plus a Datos block that holds a total record
 * count and the list of movements.
 */
package es.lorravio.momo.data.model.response

import com.google.gson.annotations.SerializedName

data class CardsTransactionsDTO (
    @SerializedName("_avisos")
    val avisos: List<String>,

    @SerializedName("_datos")
    val datos: Datos
) {
    data class Datos(
        @SerializedName("totalRegistros")
        val totalRegistros: Int,

        @SerializedName("movimientos")
        val movimientos: List<CardTransactionDTO>
    )
}
