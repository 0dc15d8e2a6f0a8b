/*
 * Saves a beneficiary for an account through the transfer repository, and returns the saved
 * beneficiary response as a success or any thrown Exception as a failure.
 */
package es.lorravio.momo.data.usecase

import es.lorravio.momo.data.model.request.SaveBeneficiaryRequestDTO
import es.lorravio.momo.data.model.response.SaveBeneficiaryResponseDTO
import es.lorravio.momo.data.repository.transfer.TransferRepository
import javax.inject.Inject

class SaveBeneficiaryUseCase @Inject constructor(
    private val transferRepository: TransferRepository
    ) {

    /**
     * sca is non-null here, so every call must supply it, and all three arguments reach the
     * repository in the order received.
     */
    suspend fun execute(accountId: String,
                        sca: String,
                        beneficiaryRequestDTO: SaveBeneficiaryRequestDTO
    ): Result<SaveBeneficiaryResponseDTO> {
        return try {
            val response = transferRepository.saveBeneficiary(accountId, sca, beneficiaryRequestDTO)
            Result.success(response)
        } catch (e: Exception) {
            return Result.failure(e)
        }
    }
}
