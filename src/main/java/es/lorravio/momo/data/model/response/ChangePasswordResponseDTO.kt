/*
 * Response body for a password change, carrying only the _avisos warning list.
 */
package es.lorravio.momo.data.model.response

import com.google.gson.annotations.SerializedName

data class ChangePasswordResponseDTO (
    @SerializedName("_avisos")
    val avisos: List<String>
)
