package es.lorravio.momo.data.model.response

/**
 * Dirección de facturación de la respuesta de la petición de OPC.
 */
data class BillingAddress(
    val line1: String,
    val line2: String,
    val city: String,
    val state: String,
    val country: String,
    val postalCode: String
)
