/*
 * Confirms saving a beneficiary by passing the account id, tokenInstrumento and sca values, in
 * that order, to the transfer repository. The response or any thrown exception comes back wrapped
 * in a Result.
 */
package es.lorravio.momo.data.usecase

import es.lorravio.momo.data.model.response.SaveBeneficiaryResponseDTO
import es.lorravio.momo.data.repository.transfer.TransferRepository
import javax.inject.Inject

class ConfirmSaveBeneficiaryUseCase @Inject constructor(
    private val transferRepository: TransferRepository
) {

    suspend fun execute(
        accountId: String,
        tokenInstrumento: String,
        sca: String,
    ): Result<SaveBeneficiaryResponseDTO> {
        return try {
            val response =
                transferRepository.confirmSaveBeneficiary(accountId, tokenInstrumento, sca)
            Result.success(response)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
