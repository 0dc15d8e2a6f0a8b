/*
 * Gson wrapper for a transactions payload; totalRegistros is read on its own, so nothing checks
 * that it matches movimientos.size.
 */
package es.lorravio.momo.data.model.response

import com.google.gson.annotations.SerializedName

data class AccountsTransactionsDTO(
    @SerializedName("_avisos")
    val avisos: List<String>,
    @SerializedName("_datos")
    val datos: Datos
) {
    data class Datos(
        @SerializedName("totalRegistros")
        val totalRegistros: Int,
        @SerializedName("movimientos")
        val movimientos: List<AccountTransactionDTO>
    )
}
