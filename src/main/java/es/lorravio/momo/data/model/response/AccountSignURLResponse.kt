/*
 * Plain response model with twelve nullable properties, all defaulting to null, so a field missing
 * from the source leaves that property null instead of failing construction.
 */
package es.lorravio.momo.data.model.response

/**
 * fechaCaducidadUrl stays a raw String; nothing here parses it.
 */
data class AccountSignURLResponse(
    val publica: String? = null,
    val visualizacion: String? = null,
    val solicitudFirma: String? = null,
    val urlFirmaOk: String? = null,
    val urlFirmaNok: String? = null,
    val urlComunicacion: String? = null,
    val fechaCaducidadUrl: String? = null,
    val idDocumentos: List<String>? = null,
    val urlDocumento: String? = null,
    val situacion: String? = null,
    val idDocumentoUrl: String? = null,
    val idClienteSefide: String? = null
)
