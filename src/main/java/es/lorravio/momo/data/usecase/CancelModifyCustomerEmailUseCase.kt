/*
 * Calls ProfileRepository.cancelModifyCustomerEmail with no arguments and returns its
 * EmptyResponseDTO, or the caught Exception, as a Result.
 */
package es.lorravio.momo.data.usecase

import es.lorravio.momo.data.model.response.EmptyResponseDTO
import es.lorravio.momo.data.repository.profile.ProfileRepository
import javax.inject.Inject

class CancelModifyCustomerEmailUseCase @Inject constructor(
    private val profileRepository: ProfileRepository
) {

    /**
     * Failures come back as Result.failure, so callers inspect the Result instead of catching an
     * Exception.
     */
    suspend fun execute(): Result<EmptyResponseDTO> {
        return try {
            val response = profileRepository.cancelModifyCustomerEmail()
            Result.success(response)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
