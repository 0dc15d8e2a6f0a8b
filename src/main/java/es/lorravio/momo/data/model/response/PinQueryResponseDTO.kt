/*
 * Maps a Gson response with warning strings under "_avisos" and a nested "_datos" object.
 */
package es.lorravio.momo.data.model.response

import com.google.gson.annotations.SerializedName

data class PinQueryResponseDTO(
    @SerializedName("_avisos")
    val avisos: List<String>,
    @SerializedName("_datos")
    val datos: Datos
) {
    /**
     * The "_datos" object carries only a url string.
     */
    data class Datos(
        @SerializedName("url")
        val url: String
    )
}
