/*
 * Gson request model whose JSON keys match its property names.
 */
package es.lorravio.momo.data.model.request

import com.google.gson.annotations.SerializedName

/**
 * agencia and tipoCuenta are required; alias and ibanReembolso default to null.
 */
data class ModifyAccountRequestDTO(
    @SerializedName("agencia")
    val agencia: String,
    @SerializedName("alias")
    val alias: String? = null,
    @SerializedName("tipoCuenta")
    val tipoCuenta: String,
    @SerializedName("ibanReembolso")
    val ibanReembolso: String? = null
)
