/*
 * Fetches the customer's profile information from ProfileRepository and returns it as a Result,
 * turning any thrown Exception into a failure instead of propagating it.
 */
package es.lorravio.momo.data.usecase

import es.lorravio.momo.data.model.response.CustomerResponseDTO
import es.lorravio.momo.data.repository.profile.ProfileRepository
import javax.inject.Inject

class GetCustomerUseCase @Inject constructor(
    private val profileRepository: ProfileRepository
) {
    suspend fun execute(): Result<CustomerResponseDTO> {
        return try {
            val customer = profileRepository.getCustomerInfo()
            Result.success(customer)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
