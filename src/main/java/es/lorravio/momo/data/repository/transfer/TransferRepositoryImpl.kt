/*
 * Turns transfer and beneficiary requests into signed ApiService calls. Every method takes a fresh
 * millisecond timestamp, has JWTUtil compute a digest over the HTTP method, the full URL and that
 * timestamp, and passes both with the call. Confirmation and beneficiary-save URLs get a codSca
 * query only when the code is non-empty, while ApiService receives the code as given, or as an
 * empty string for null. Sender details for transfers are read from Session at the moment of
 * sending.
 */
package es.lorravio.momo.data.repository.transfer

import android.content.Context

import es.lorravio.momo.core.model.Session
import es.lorravio.momo.core.util.JWTUtil
import es.lorravio.momo.data.model.request.CuentaDestino
import es.lorravio.momo.data.model.request.SaveBeneficiaryRequestDTO
import es.lorravio.momo.data.model.request.SendTransferRequestDTO
import es.lorravio.momo.data.model.response.FinancialInstrumentsResponseDTO
import es.lorravio.momo.data.model.response.SaveBeneficiaryResponseDTO
import es.lorravio.momo.data.model.response.SendTransferResponseDTO
import es.lorravio.momo.data.model.response.TransferDetailResponseDTO
import es.lorravio.momo.data.source.remote.ApiService
import es.lorravio.momo.features.transfers.model.SEPATransferRequestData

import javax.inject.Inject

/**
 * Keeps no state of its own between calls; Session is only read here, never written.
 */
class TransferRepositoryImpl @Inject constructor(
    private val apiService: ApiService,
    private val context: Context,
    private val session: Session
) : TransferRepository {

    /**
     * Sender fields come from session.customerData. When it has no datos, agencia falls back to
     * "MO", idClienteSefideOrdenante to an empty string and porOrdenDe to a fixed text, and the
     * transfer is still sent.
     */
    override suspend fun sendSEPATransfer(transferRequestData: SEPATransferRequestData): SendTransferResponseDTO {
        val customerData = session.customerData
        val timestamp = System.currentTimeMillis().toString()

        // datos is read once here and supplies the sender's customer ID and the porOrdenDe name
        // below.
        val datos = customerData.value?.datos

        val digest = JWTUtil.calculateDigest(
            context = context,
            httpMethod = "POST",
            fullUrl = "https://app.wallet-api.example/2.0/fondear/transferencia",
            timestamp = timestamp
        )

        // The destination type follows isInternal: true gives CEDE for the account type, alias and
        // destination instrument, and false gives CEXT for all three, while the origin is always
        // CEDE. The fee is sent as zero and marked accepted, currency is EUR, and autorizaRegistro
        // is N. priority true sends HIGH, and false leaves prioridadInstruccion null.
        return apiService.sendTransfer(
            ts = timestamp,
            digest = digest,
            sendTransferRequestDTO = SendTransferRequestDTO(
                importe = transferRequestData.importe,
                tokenInstrumentoOrigen = transferRequestData.originAccount.accountId,
                concepto = transferRequestData.concepto,
                agencia = customerData.value?.datos?.agencia ?: "MO",
                divisa = "EUR",
                idClienteSefideOrdenante = datos?.idClienteSefide ?: "",
                cuentaDestino = CuentaDestino(
                    tipoInstrCuenta = if (transferRequestData.isInternal) "CEDE" else "CEXT",
                    cuenta = transferRequestData.cuentaDestino,
                    autorizaRegistro = "N",
                    aliasCuenta = if (transferRequestData.isInternal) "CEDE" else "CEXT"
                ),
                tipoInstrumentoOrigen = "CEDE",
                tipoInstrumentoDestino = if (transferRequestData.isInternal) "CEDE" else "CEXT",
                comisionConocidaAceptada = "S",
                comision = 0.0,
                porOrdenDe = datos?.let{ "${it.nombre} ${it.apellidos}"} ?: run {"Nombre ordenante"},
                beneficiario = transferRequestData.nombreDestino,
                prioridadInstruccion = if (transferRequestData.priority) "HIGH" else null //Inmediata
            )
        )
    }

    override suspend fun confirmSEPATransfer(
        operationId: String,
        sca: String?
    ): SendTransferResponseDTO {
        val timestamp = System.currentTimeMillis().toString()
        // The query is appended only for a non-empty sca, so the digested URL carries codSca
        // exactly when there is a code. sca itself is passed to the API as given, a null sca as
        // empty.
        val url = buildString {
            append("https://app.wallet-api.example/2.0/fondear/transferencia/$operationId/confirmar")
            if (!sca.isNullOrEmpty()) {
                append("?codSca=$sca")
            }
        }

        // PUT with the URL built above. For operationId 42 and sca 123456 the digested URL ends in
        // 42/confirmar?codSca=123456, and with sca null or empty it ends in 42/confirmar.
        val digest = JWTUtil.calculateDigest(
            context = context,
            httpMethod = "PUT",
            fullUrl = url,
            timestamp = timestamp
        )

        return apiService.sendConfirmTransfer(
            idOperacion = operationId,
            codSCA = sca ?: "",
            ts = timestamp,
            digest = digest
        )
    }

    /**
     * Reads one transfer's detail with a GET. accountId and operationId appear both in the
     * digested path and as separate arguments, so both places use the same values.
     */
    override suspend fun checkImmediateTransferState(accountId: String, operationId: String): TransferDetailResponseDTO {
        val timestamp = System.currentTimeMillis().toString()
        val digest = JWTUtil.calculateDigest(
            context = context,
            httpMethod = "GET",
            fullUrl = "https://app.wallet-api.example/2.0/cliente/cuentas/$accountId/transferencias/$operationId",
            timestamp = timestamp
        )
        return apiService.checkImmediateTransferState(accountId, operationId, timestamp, digest)
    }

    /**
     * GET with no body, so the digest depends only on the accountId in the path and on the
     * timestamp.
     */
    override suspend fun getBeneficiaryList(accountId: String): FinancialInstrumentsResponseDTO {
        val timestamp = System.currentTimeMillis().toString()

        val digest = JWTUtil.calculateDigest(
            context = context,
            httpMethod = "GET",
            fullUrl = "https://app.wallet-api.example/2.0/cliente/cuentas/$accountId/instrumentos-financieros",
            timestamp = timestamp
        )

        return apiService.getBeneficiaryList(accountId, timestamp, digest)
    }

    /**
     * Follows the same codSca rule as confirmSEPATransfer, but with POST. A null or empty sca
     * leaves the digested URL without a query and sends an empty code to the API, while
     * beneficiaryRequestDTO is passed along without entering the digest.
     */
    override suspend fun saveBeneficiary(
        accountId: String,
        sca: String?,
        beneficiaryRequestDTO: SaveBeneficiaryRequestDTO
    ): SaveBeneficiaryResponseDTO {

        val timestamp = System.currentTimeMillis().toString()
        val url = buildString {
            append("https://app.wallet-api.example/2.0/cliente/cuentas/$accountId/instrumentos-financieros")
            if (!sca.isNullOrEmpty()) {
                append("?codSca=$sca")
            }
        }
        val digest = JWTUtil.calculateDigest(
            context = context,
            httpMethod = "POST",
            fullUrl = url,
            timestamp = timestamp
        )

        return apiService.saveBeneficiary(
            accountId,
            sca ?: "",
            timestamp,
            digest,
            beneficiaryRequestDTO
        )
    }

    /**
     * PUT confirmation for a saved instrument. tokenInstrumento is placed in the digested path and
     * codSca follows the same query rule, so with codSca null the digest covers the bare confirmar
     * path and the API gets an empty code.
     */
    override suspend fun confirmSaveBeneficiary(
        accountId: String,
        tokenInstrumento: String,
        codSca: String?
    ): SaveBeneficiaryResponseDTO {
        val timestamp = System.currentTimeMillis().toString()
        val url = buildString {
            append("https://app.wallet-api.example/2.0/cliente/cuentas/$accountId/instrumentos-financieros/$tokenInstrumento/confirmar")
            if (!codSca.isNullOrEmpty()) {
                append("?codSca=$codSca")
            }
        }
        val digest = JWTUtil.calculateDigest(
            context = context,
            httpMethod = "PUT",
            fullUrl = url,
            timestamp = timestamp
        )
        return apiService.confirmSaveBeneficiary(
            accountId,
            tokenInstrumento,
            codSca ?: "",
            timestamp,
            digest
        )
    }

}
