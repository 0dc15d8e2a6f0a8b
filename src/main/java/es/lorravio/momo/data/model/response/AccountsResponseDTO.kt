/*
 * Gson maps the JSON keys _avisos and _datos onto this wrapper, and the account list sits under
 * Datos.cuentas.
 */
package es.lorravio.momo.data.model.response

import com.google.gson.annotations.SerializedName

data class AccountsResponseDTO(
    @SerializedName("_avisos")
    val avisos: List<String>,
    @SerializedName("_datos")
    val datos: Datos
) {
    data class Datos(
        @SerializedName("cuentas")
        val cuentas: List<AccountResponseDTO>
    )
}
