/*
 * Performs logout through the profile repository and returns its logout response, or the exception
 * it throws, wrapped in a Result.
 */
package es.lorravio.momo.data.usecase

import es.lorravio.momo.data.model.response.LogoutResponseDTO
import es.lorravio.momo.data.repository.profile.ProfileRepository
import javax.inject.Inject

class DoLogoutUseCase @Inject constructor(
    private val profileRepository: ProfileRepository,
) {
    suspend fun execute(): Result<LogoutResponseDTO> {
        return try {
            Result.success(profileRepository.doLogout())
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
