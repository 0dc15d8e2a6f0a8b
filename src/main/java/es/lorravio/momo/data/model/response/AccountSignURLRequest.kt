/*
 * Groups six unannotated strings, so a JSON serializer would use the property names as keys.
 */
package es.lorravio.momo.data.model.response

data class AccountSignURLRequest(
    val publica: String,
    val visualizacion: String,
    val solicitudFirma: String,
    val urlFirmaOk: String,
    val urlFirmaNok: String,
    val urlComunicacion: String

)
