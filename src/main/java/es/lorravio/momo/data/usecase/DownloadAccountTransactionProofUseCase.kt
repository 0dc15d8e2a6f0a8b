/*
 * Downloads the proof for one account movement and returns its raw bytes as a Result, with any
 * exception from the request or the read reported as a failure.
 */
package es.lorravio.momo.data.usecase

import es.lorravio.momo.data.repository.homeaccounts.HomeAccountRepository
import javax.inject.Inject

class DownloadAccountTransactionProofUseCase @Inject constructor(
    private val accountsRepository: HomeAccountRepository,
) {
    suspend fun execute(accountId: String, movementId: String, operationNumber: Long): Result<ByteArray> {
        return try {
            val response = accountsRepository.downloadTransactionProof(accountId, movementId, operationNumber)
            // use closes the response after all its bytes are read, and also when reading throws.
            val byteArray = response.use { it.bytes() }
            Result.success(byteArray)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
