/*
 * Holds a document's URLs, state and identifiers; every field is nullable, so any of them may be
 * absent, including the list of document ids.
 */
package es.lorravio.momo.data.repository.homeaccounts

data class TestDocumentoUrl(
    val publica: String?,
    val visualizacion: String?,
    val solicitudFirma: String?,
    val urlFirmaOk: String?,
    val urlFirmaNok: String?,
    val urlComunicacion: String?,
    val fechaCaducidadUrl: String?,
    val idDocumentos: List<String>?,
    val urlDocumento: String?,
    val situacion: String?,
    val idDocumentoUrl: String?,
    val idClienteSefide: String?
)
