/*
 * Builds a SEPA transfer request from the caller's amount, origin account, destination and
 * concept, then hands it to the transfer repository. The repository's reply, or any exception
 * thrown while building or sending, comes back wrapped in a Kotlin Result, so callers branch on
 * success or failure instead of catching.
 */
package es.lorravio.momo.data.usecase

import es.lorravio.momo.data.model.response.SendTransferResponseDTO
import es.lorravio.momo.data.repository.transfer.TransferRepository
import es.lorravio.momo.features.accounts.model.AccountBasicInfo
import es.lorravio.momo.features.transfers.model.SEPATransferRequestData
import javax.inject.Inject

class SendTransferUseCase @Inject constructor(
    private val transferRepository: TransferRepository
) {
    /**
     * The three flags default to false, so a caller passing only the required fields sends an
     * external, non-immediate, non-priority transfer.
     */
    suspend fun execute(
        amount: Double,
        originAccount: AccountBasicInfo,
        destinationAccount: String,
        concept: String,
        destinationName: String,
        isInternal: Boolean = false,
        isImmediate: Boolean = false,
        priority: Boolean = false
    ): Result<SendTransferResponseDTO?> {
        return try {
            SEPATransferRequestData(
                importe = amount,
                originAccount = originAccount,
                concepto = concept,
                cuentaDestino = destinationAccount,
                nombreDestino = destinationName,
                isInternal = isInternal,
                isImmediate = isImmediate,
                priority = priority
            ).let { transferData ->
                transferRepository.sendSEPATransfer(
                    transferRequestData = transferData
                ).let { Result.success(it) }
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
