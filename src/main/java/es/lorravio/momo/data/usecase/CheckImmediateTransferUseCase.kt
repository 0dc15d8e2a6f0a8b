/*
 * Looks up the state of an immediate transfer by account and operation id through
 * TransferRepository, returning the transfer detail or the caught Exception as a Result.
 */
package es.lorravio.momo.data.usecase

import es.lorravio.momo.data.model.response.TransferDetailResponseDTO
import es.lorravio.momo.data.repository.transfer.TransferRepository
import javax.inject.Inject

class CheckImmediateTransferUseCase @Inject constructor(
    private val transferRepository: TransferRepository
){
    /**
     * Each call makes a single repository call, with no retrying or polling here.
     */
    suspend fun execute(accountId:String, operationId: String) : Result<TransferDetailResponseDTO> {
         return try {
             val response = transferRepository.checkImmediateTransferState(accountId, operationId)
             Result.success(response)
         } catch (e: Exception) {
             Result.failure(e)
         }
     }
}
