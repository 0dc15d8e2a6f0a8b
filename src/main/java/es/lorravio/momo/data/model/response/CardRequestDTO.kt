/*
 * Gson-mapped body holding two required identifiers and an optional mutable alias, null by
 * default.
 */
package es.lorravio.momo.data.model.response

import com.google.gson.annotations.SerializedName

data class CardRequestDTO(
    @SerializedName("idClienteSefide")
    val idClienteSefide: String,

    @SerializedName("idWallet")
    val idWallet: String,

    @SerializedName("alias")
    var alias: String? = null
)
