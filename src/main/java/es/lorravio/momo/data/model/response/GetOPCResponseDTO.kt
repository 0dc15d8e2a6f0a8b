package es.lorravio.momo.data.model.response

import com.google.gson.annotations.SerializedName

/**
 * Data Transfer Object (DTO) para la respuesta de la petición de OPC.
 */
data class GetOPCResponseDTO(
    @SerializedName("_avisos")
    val avisos: List<String>,
    @SerializedName("_datos")
    val datos: Datos
)
{
    data class Datos(val billingAddress: BillingAddress, val cardholderName: String,
        val mobilePhone: String, val activationData: String,
        val ephemeralPublicKey: String, val wrappedKey: String,
        val walletPayload: String)
}
