/*
 * Wraps the profile repository's customer modification call so callers get a Result instead of an
 * exception: the repository response becomes a success, and any thrown Exception becomes a
 * failure.
 */
package es.lorravio.momo.data.usecase

import es.lorravio.momo.data.model.response.CustomerResponseDTO
import es.lorravio.momo.data.repository.profile.ProfileOperationType
import es.lorravio.momo.data.repository.profile.ProfileRepository
import javax.inject.Inject

class ModifyCustomerUseCase @Inject constructor(
    private val profileRepository: ProfileRepository
) {

    suspend fun execute(updatedField: String,
                        profileOperationType: ProfileOperationType,
                        codSca: String?
    ): Result<CustomerResponseDTO> {
        return try {
            // codSca may be null and is passed to the repository unchanged.
            val response = profileRepository.modifyCustomer(updatedField, profileOperationType , codSca)
            Result.success(response)
        } catch (e: Exception) {
            return Result.failure(e)
        }
    }

}
