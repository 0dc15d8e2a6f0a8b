/*
 * Gson reads the "_avisos", "_datos" and "_incumplimientos" JSON keys into these three properties.
 */
package es.lorravio.momo.data.model.response

import com.google.gson.annotations.SerializedName

data class SendTransferResponseDTO(
    @SerializedName("_avisos") val avisos: List<String>,
    @SerializedName("_datos") val datos: Datos,
    @SerializedName("_incumplimientos") val incumplimientos: List<Incumplimiento> = listOf()
)
