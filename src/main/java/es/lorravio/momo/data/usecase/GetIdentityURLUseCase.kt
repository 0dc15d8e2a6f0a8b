/*
 * Hands an identity URL request unchanged to ProfileRepository and returns the repository's
 * response in a Result, catching any Exception as a failure.
 */
package es.lorravio.momo.data.usecase

import es.lorravio.momo.data.model.request.IdentityURLRequestDTO
import es.lorravio.momo.data.model.response.IdentityURLResponseDTO
import es.lorravio.momo.data.repository.profile.ProfileRepository
import javax.inject.Inject

class GetIdentityURLUseCase @Inject constructor(
    private val profileRepository: ProfileRepository
) {
    suspend fun execute(identityConfig: IdentityURLRequestDTO): Result<IdentityURLResponseDTO> {
        return try {
            val result = profileRepository.getIdentityURL(identityConfig)
            // The whole repository result is wrapped, since it is not read through a data field.
            Result.success(result)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
