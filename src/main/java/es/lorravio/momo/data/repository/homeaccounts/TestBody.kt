/*
 * Holds six string values; every one except urlComunicacion may be null.
 */
package es.lorravio.momo.data.repository.homeaccounts

data class TestBody(
    val publica: String?,
    val visualizacion: String?,
    val solicitudFirma: String?,
    val urlFirmaOk: String?,
    val urlFirmaNok: String?,
    val urlComunicacion: String
)
