/*
 * Downloads an account's ownership certificate through the repository and hands back its raw
 * bytes, or a failure Result for any Exception.
 */
package es.lorravio.momo.data.usecase

import es.lorravio.momo.data.repository.homeaccounts.HomeAccountRepository
import javax.inject.Inject

class DownloadOwnershipCertificateUseCase @Inject
constructor( private val accountsRepository: HomeAccountRepository){

    suspend fun execute(accountId:String):Result<ByteArray>{
        return try {
            val responseBody = accountsRepository.downloadOwnershipCertificate(accountId)
            // use closes the body once bytes() has read it, even when the read throws.
            val bytes = responseBody.use { it.bytes() }
            Result.success(bytes)
        }catch (ex:Exception){
            return Result.failure(ex)
        }
    }
}
