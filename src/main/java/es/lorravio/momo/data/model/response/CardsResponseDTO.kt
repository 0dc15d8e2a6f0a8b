/*
 * Wraps a card list response, with warning strings under _avisos and the cards under
 * _datos.tarjetas.
 */
package es.lorravio.momo.data.model.response

import com.google.gson.annotations.SerializedName

data class CardsResponseDTO (
    @SerializedName("_avisos")
    val avisos: List<String>,
    @SerializedName("_datos")
    val datos: Datos
) {

    data class Datos(
        @SerializedName("tarjetas")
        val tarjetas: List<CardResponseDTO>
    )
}
