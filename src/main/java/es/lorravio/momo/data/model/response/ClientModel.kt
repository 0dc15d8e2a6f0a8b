/*
 * Gson maps two JSON keys onto a client identifier and a KYC level.
 */
package es.lorravio.momo.data.model.response

import com.google.gson.annotations.SerializedName

data class ClientModel(
    @SerializedName("idClienteSefide")
    val clientSefideId: String,

    @SerializedName("nivelKYC")
    val kycLevel : String,
)
