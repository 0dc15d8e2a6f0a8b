/*
 * Changes the customer's email through ProfileRepository's general modifyCustomer call, returning
 * the resulting customer in a Result and any Exception as a failure.
 */
package es.lorravio.momo.data.usecase

import es.lorravio.momo.data.model.response.CustomerResponseDTO
import es.lorravio.momo.data.repository.profile.ProfileOperationType
import es.lorravio.momo.data.repository.profile.ProfileRepository
import javax.inject.Inject

class ModifyCustomerEmailUseCase @Inject constructor(
    private val profileRepository: ProfileRepository
) {
    suspend fun execute(newEmail: String, codSca: String): Result<CustomerResponseDTO> {
        return try {
            val result = profileRepository.modifyCustomer(
                newEmail,
                ProfileOperationType.UPDATE_EMAIL,
                codSca
            )
            Result.success(result)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
