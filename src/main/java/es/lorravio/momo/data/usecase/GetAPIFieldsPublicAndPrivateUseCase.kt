/*
 * Fetches one API field by name through ApiFieldsRepository, with no device id or captcha token,
 * and returns the repository's DTO unchanged or any Exception as a failure Result.
 */
package es.lorravio.momo.data.usecase

import es.lorravio.momo.data.model.response.ApiFieldResponseDTO
import es.lorravio.momo.data.repository.apifields.ApiFieldsRepository
import javax.inject.Inject

class GetAPIFieldsPublicAndPrivateUseCase @Inject constructor(
    private val apiFieldsRepository: ApiFieldsRepository
) {

    suspend fun execute(campo: String): Result<ApiFieldResponseDTO>{
       return try {
           val result = apiFieldsRepository.getApiField(campo)
            Result.success(result)
        }catch (ex:Exception){
             Result.failure(ex)
        }
    }
}
