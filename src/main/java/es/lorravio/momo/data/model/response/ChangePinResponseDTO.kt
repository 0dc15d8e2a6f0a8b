/*
 * Holds the list of notices that Gson reads from the "_avisos" JSON key.
 */
package es.lorravio.momo.data.model.response

import com.google.gson.annotations.SerializedName

data class ChangePinResponseDTO(
    @SerializedName("_avisos")
    val avisos: MutableList<String>
)
