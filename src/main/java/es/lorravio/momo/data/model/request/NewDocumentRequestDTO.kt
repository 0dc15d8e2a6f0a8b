/*
 * Request body for creating a document record for a holder. Gson maps each Kotlin property to the
 * Spanish JSON key in its @SerializedName, so renaming a property does not change the wire format.
 * All dates are plain strings, so no format is checked here. Nullable fields default to null, and
 * Gson's default settings leave null fields out of the JSON.
 */
package es.lorravio.momo.data.model.request

import com.google.gson.annotations.SerializedName

/**
 * The six parameters with no default must always be supplied: document type, expedition date,
 * Sefide client id, the country of the official id, and the holder's first and last names.
 */
data class NewDocumentRequestDTO(
    @SerializedName("tipoDocumento")
    val documentType: String,
    @SerializedName("nombreDocumento")
    val documentName: String? = null,
    @SerializedName("fecExpedicion")
    val expeditionDate: String,
    @SerializedName("fecVigencia")
    val validityDate: String? = null,
    @SerializedName("situacion")
    val situation: String? = null,
    @SerializedName("fecVerificacion")
    val verificationDate: String? = null,
    @SerializedName("natDocumento")
    val documentNature: String? = null,
    @SerializedName("metVerificacion")
    val verificationMethod: String? = null,
    @SerializedName("fecProxVerificacion")
    val nextVerificationDate: String? = null,
    @SerializedName("observacionesVerificacion")
    val verificationObservations: String? = null,
    @SerializedName("idClienteSefideTitular")
    val sefideClientId: String,
    @SerializedName("idenOficialTitular")
    val officialIdHolder: String? = null,
    @SerializedName("tipoIdenOficialTitular")
    val officialIdTypeHolder: String? = null,
    @SerializedName("paisIdenOficialTitular")
    val countryOfficialIdHolder: String,
    @SerializedName("nombreTitular")
    val holderFirstName: String,
    @SerializedName("apellidosTitular")
    val holderLastName: String,
    @SerializedName("idWallet")
    val walletId: String? = null,
    @SerializedName("idTarjeta")
    val cardId: String? = null,
    @SerializedName("identificadorDocumento")
    val documentIdentifier: String? = null,
    @SerializedName("agencia")
    val agency: String? = null
)
