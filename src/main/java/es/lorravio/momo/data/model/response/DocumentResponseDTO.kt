/*
 * Holds one document record read from JSON with Gson, mapping each Spanish key named in
 * @SerializedName onto an English-named Kotlin property. Every property is nullable with a null
 * default, so a key missing from the payload leaves its property null rather than failing, and
 * callers must check each value before use. Dates stay as raw strings, so any parsing or
 * formatting happens in the code that reads them. The client object and the two lists are built
 * into their own model types in the same Gson pass.
 */
package es.lorravio.momo.data.model.response

import com.google.gson.annotations.SerializedName

/**
 * Because every constructor parameter has a default, Kotlin also emits a no-argument constructor,
 * which Gson can call so that absent keys start as null; a key present with JSON null also ends up
 * null. Participation is the only numeric field, and a value Gson cannot read as an Int, such as
 * 12.5, makes deserialization fail. As a data class, equals and copy cover every property,
 * including both lists, whose elements are compared with their own equals.
 */
data class DocumentResponseDTO(
    @SerializedName("agencia")
    val agency: String? = null,
    @SerializedName("tipoDocumento")
    val documentType: String? = null,
    @SerializedName("nombreDocumento")
    val documentName: String? = null,
    @SerializedName("fecExpedicion")
    val issuanceDate: String? = null,
    @SerializedName("fecVigencia")
    val expirationDate: String? = null,
    @SerializedName("situacion")
    val status: String? = null,
    @SerializedName("fecVerificacion")
    val verificationDate: String? = null,
    @SerializedName("emisor")
    val issuer: String? = null,
    @SerializedName("natDocumento")
    val documentNature: String? = null,
    @SerializedName("metVerificacion")
    val verificationMethod: String? = null,
    @SerializedName("fecProxVerificacion")
    val nextVerificationDate: String? = null,
    @SerializedName("motivoFalloVerificacion")
    val verificationFailureReason: String? = null,
    @SerializedName("observacionesVerificacion")
    val verificationObservations: String? = null,
    @SerializedName("idClienteSefideTitular")
    val clientSefideId: String? = null,
    @SerializedName("idenOficialTitularReal")
    val officialIdRealHolder: String? = null,
    @SerializedName("idenOficialTitular")
    val officialIdHolder: String? = null,
    @SerializedName("tipoIdenOficialTitular")
    val officialIdTypeHolder: String? = null,
    @SerializedName("paisIdenOficialTitular")
    val officialIdCountryHolder: String? = null,
    @SerializedName("nombreTitular")
    val holderFirstName: String? = null,
    @SerializedName("apellidosTitular")
    val holderLastName: String? = null,
    @SerializedName("participacion")
    val participation: Int? = null,
    @SerializedName("empresaParticipacion")
    val participationCompany: String? = null,
    @SerializedName("cargo")
    val position: String? = null,
    @SerializedName("fecApoderamiento")
    val powerOfAttorneyDate: String? = null,
    @SerializedName("notario")
    val notary: String? = null,
    @SerializedName("protocolo")
    val protocolo: String? = null,
    @SerializedName("tipoRepresentacion")
    val representationType: String? = null,
    @SerializedName("apoderadoEnCuenta")
    val accountRepresentative: String? = null,
    @SerializedName("situacionDocumento")
    val documentStatus: String? = null,
    @SerializedName("idWallet")
    val walletId: String? = null,
    @SerializedName("idTarjeta")
    val cardId: String? = null,
    @SerializedName("identificadorDocumento")
    val documentIdentifier: String? = null,
    @SerializedName("idDocumento")
    val documentId: String? = null,
    @SerializedName("enlaceDocumentos")
    val documentLinks: List<DocumentLink>? = null,
    @SerializedName("fecAlta")
    val registrationDate: String? = null,
    @SerializedName("fecBaja")
    val deregistrationDate: String? = null,
    @SerializedName("cliente")
    val client: ClientModel? = null,
    @SerializedName("ficheros")
    val files: List<FileModel>? = null,
    @SerializedName("idDocumentoFirmado")
    val signedDocumentId: String? = null,
    @SerializedName("agenciaDoc")
    val agencyDoc: String? = null
)
