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

class TransferRepositoryImpl @Inject constructor(
    private val apiService: ApiService,
    private val context: Context,
    private val session: Session
) : TransferRepository {

    /**
     * Sender fields come from session.customerData. When it has no datos, agencia falls back to
     * "MO", idClienteSefide to an empty string and nombreOrdenante to a fixed text, and the
     * transfer is still sent.
     */
    override suspend fun sendSEPATransfer(transferRequestData: SEPATransferRequestData): SendTransferResponseDTO {
        val customerData = session.customerData
        val timestamp = System.currentTimeMillis().toString()

        val datos = customerData.value?.datos

        val digest = JWTUtil.calculateDigest(
            context = context,
            httpMethod = "POST",
            url = "https://app.wallet-api.example/2.0/fondear/transferencia",
            requestTimestamp = timestamp
        )

        // The timestamp sent here is the same string that went into the digest.
        return apiService.sendTransfer(
            requestTimestamp = timestamp,
            digest = digest,
            sendTransferRequestDTO = SendTransferRequestDTO(
                importe = transferRequestData.importe,
                cuentaOrdenante = transferRequestData.originAccount.accountId,
                concepto = transferRequestData.concepto,
                agencia = customerData.value?.datos?.agencia ?: "MO",
                divisa = "EUR",
                idClienteSefide = datos?.idClienteSefide ?: "",
                cuentaDestino = CuentaDestino(
                    entidad = if (transferRequestData.isInternal) "CEDE" else "CEXT",
                    cuentaCLABE = transferRequestData.cuentaDestino,
                    importada = "N",
                    codigoPaisBicSwift = if (transferRequestData.isInternal) "CEDE" else "CEXT"
                ),
                codSEPA = "CEDE",
                entidadOrigen = if (transferRequestData.isInternal) "CEDE" else "CEXT",
                emailConf = "S",
                valor = 0.0,
                nombreOrdenante = datos?.let{ "${it.nombre} ${it.apellidos}"} ?: run {"Nombre ordenante"},
                nombreDestino = transferRequestData.nombreDestino,
                prioridad = if (transferRequestData.priority) "HIGH" else null //Inmediata
            )
        )
    }

    override suspend fun confirmSEPATransfer(
        operationId: String,
        sca: String?
    ): SendTransferResponseDTO {
        val timestamp = System.currentTimeMillis().toString()
        // The query is appended only for a non-empty sca, so the digested URL carries codSca
        // exactly when there is a code. sca itself is passed to the API as given, null or empty
        // included.
        val url = buildString {
            append("https://app.wallet-api.example/2.0/fondear/transferencia/$operationId/confirmar")
            if (!sca.isNullOrEmpty()) {
                append("?codSca=$sca")
            }
        }

        // PUT here, and method, URL and timestamp all enter the digest.
        val digest = JWTUtil.calculateDigest(
            context = context,
            httpMethod = "PUT",
            url = url,
            requestTimestamp = timestamp
        )

        return apiService.sendConfirmTransfer(
            idOperacion = operationId,
            codSCA = sca,
            requestTimestamp = timestamp,
            digest = digest
        )
    }

    override suspend fun checkImmediateTransferState(accountId: String, operationId: String): TransferDetailResponseDTO {
        // The timestamp string is generated once and reused, so the digest and the request carry
        // the same value.
        val timestamp = System.currentTimeMillis().toString()
        val digest = JWTUtil.calculateDigest(
            context = context,
            httpMethod = "GET",
            url = "https://app.wallet-api.example/2.0/cliente/cuentas/$accountId/transferencias/$operationId",
            requestTimestamp = timestamp
        )
        return apiService.checkImmediateTransferState(accountId, operationId, timestamp, digest)
    }

    override suspend fun getBeneficiaryList(accountId: String): FinancialInstrumentsResponseDTO {
        val timestamp = System.currentTimeMillis().toString()

        val digest = JWTUtil.calculateDigest(
            context = context,
            httpMethod = "GET",
            url = "https://app.wallet-api.example/2.0/cliente/cuentas/$accountId/instrumentos-financieros",
            requestTimestamp = timestamp
        )

        return apiService.getBeneficiaryList(accountId, timestamp, digest)
    }

    override suspend fun saveBeneficiary(
        accountId: String,
        sca: String?,
        beneficiaryRequestDTO: SaveBeneficiaryRequestDTO
    ): SaveBeneficiaryResponseDTO {

        val timestamp = System.currentTimeMillis().toString()
        // Same codSca rule as confirmSEPATransfer: null and "" both leave the query off.
        val url = buildString {
            append("https://app.wallet-api.example/2.0/cliente/cuentas/$accountId/instrumentos-financieros")
            if (!sca.isNullOrEmpty()) {
                append("?codSca=$sca")
            }
        }
        val digest = JWTUtil.calculateDigest(
            context = context,
            httpMethod = "POST",
            url = url,
            requestTimestamp = timestamp
        )

        return apiService.saveBeneficiary(
            accountId,
            sca,
            timestamp,
            digest,
            beneficiaryRequestDTO
        )
    }

    override suspend fun confirmSaveBeneficiary(
        accountId: String,
        tokenInstrumento: String,
        codSca: String?
    ): SaveBeneficiaryResponseDTO {
        val timestamp = System.currentTimeMillis().toString()
        // The query is appended only for a non-empty codSca, as in the other SCA calls.
        val url = buildString {
            append("https://app.wallet-api.example/2.0/cliente/cuentas/$accountId/instrumentos-financieros/$tokenInstrumento/confirmar")
            if (!codSca.isNullOrEmpty()) {
                append("?codSca=$codSca")
            }
        }
        val digest = JWTUtil.calculateDigest(
            context = context,
            httpMethod = "PUT",
            url = url,
            requestTimestamp = timestamp
        )
        return apiService.confirmSaveBeneficiary(
            accountId,
            tokenInstrumento,
            codSca,
            timestamp,
            digest
        )
    }

}
