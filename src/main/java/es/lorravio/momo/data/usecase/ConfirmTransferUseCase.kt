/*
 * Confirms a SEPA transfer, identified by its operation id, with the given sca value through the
 * transfer repository. The response comes back as a successful Result and any exception as a
 * failed one.
 */
package es.lorravio.momo.data.usecase

import es.lorravio.momo.data.model.response.SendTransferResponseDTO
import es.lorravio.momo.data.repository.transfer.TransferRepository
import javax.inject.Inject

class ConfirmTransferUseCase @Inject constructor(
    private val transferRepository: TransferRepository
) {

    suspend fun execute(
        operationId: String,
        sca: String
    ): Result<SendTransferResponseDTO> {
        return try {
            val response = transferRepository.confirmSEPATransfer(operationId, sca)
            Result.success(response)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
