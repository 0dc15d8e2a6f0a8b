/*
 * Groups twenty-one nullable fields for one record: mostly strings, plus an optional nested
 * TestCliente and optional lists of TestFichero and TestEnlaceDocumento. Since any field, the
 * lists included, may be null, readers must null-check each one before use.
 */
package es.lorravio.momo.data.repository.homeaccounts

data class TestDocumento(
    val tipoDocumento: String?,
    val fecExpedicion: String?,
    val agenciaDoc: String?,
    val idWallet: String?,
    val natDocumento: String?,
    val fecApoderamiento: String?,
    val fecVigencia: String?,
    val observacionesVerificacion: String?,
    val idClienteSefideTitular: String?,
    val fecProxVerificacion: String?,
    val fecVerificacion: String?,
    val cliente: TestCliente?,
    val idDocumento: String?,
    val nombreDocumento: String?,
    val situacion: String?,
    val motivoFalloVerificacion: String?,
    val fecAlta: String?,
    val metVerificacion: String?,
    val fecBaja: String?,
    val ficheros: List<TestFichero>?,
    val enlaceDocumentos: List<TestEnlaceDocumento>?
)
