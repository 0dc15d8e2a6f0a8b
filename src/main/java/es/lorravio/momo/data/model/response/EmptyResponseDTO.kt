/*
 * Response that carries only the "_avisos" notices list, shaped exactly like ChangePinResponseDTO.
 */
package es.lorravio.momo.data.model.response

import com.google.gson.annotations.SerializedName

data class EmptyResponseDTO(
    @SerializedName("_avisos")
    val avisos: MutableList<String>
)
