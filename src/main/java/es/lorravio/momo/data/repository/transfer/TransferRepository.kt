/*
 * Declares the transfer and beneficiary calls for an account. Sending a transfer and saving a
 * beneficiary each have a matching confirm call, keyed by operation ID or instrument token. Those
 * calls take a nullable SCA code. checkImmediateTransferState reads one transfer's detail by
 * account and operation ID, and getBeneficiaryList returns the account's saved financial
 * instruments.
 */
package es.lorravio.momo.data.repository.transfer

import es.lorravio.momo.data.model.request.SaveBeneficiaryRequestDTO
import es.lorravio.momo.data.model.response.FinancialInstrumentsResponseDTO
import es.lorravio.momo.data.model.response.SaveBeneficiaryResponseDTO
import es.lorravio.momo.data.model.response.SendTransferResponseDTO
import es.lorravio.momo.data.model.response.TransferDetailResponseDTO
import es.lorravio.momo.features.transfers.model.SEPATransferRequestData

interface TransferRepository {
    suspend fun sendSEPATransfer(transferRequestData: SEPATransferRequestData): SendTransferResponseDTO
    suspend fun confirmSEPATransfer(operationId: String, sca: String?): SendTransferResponseDTO
    suspend fun checkImmediateTransferState(accountId: String, operationId: String): TransferDetailResponseDTO
    suspend fun getBeneficiaryList(accountId: String): FinancialInstrumentsResponseDTO
    suspend fun saveBeneficiary(accountId: String, sca: String?, beneficiaryRequestDTO: SaveBeneficiaryRequestDTO): SaveBeneficiaryResponseDTO
    suspend fun confirmSaveBeneficiary(accountId: String, tokenInstrumento: String, codSca: String?): SaveBeneficiaryResponseDTO
}
