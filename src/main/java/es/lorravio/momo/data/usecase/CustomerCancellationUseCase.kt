/*
 * Runs the profile repository's customer cancellation call and returns its empty response as a
 * success, or any exception it throws as a failure.
 */
package es.lorravio.momo.data.usecase

import es.lorravio.momo.data.model.response.EmptyResponseDTO
import es.lorravio.momo.data.repository.profile.ProfileRepository
import javax.inject.Inject

class CustomerCancellationUseCase @Inject constructor(
    private val profileRepository: ProfileRepository,
) {
    suspend fun execute(): Result<EmptyResponseDTO> {
        return try {
            Result.success(profileRepository.customerCancellation())
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
