/*
 * Sends a list of customer addresses with codSca to ProfileRepository and returns the resulting
 * customer in a Result, with any Exception becoming a failure.
 */
package es.lorravio.momo.data.usecase

import es.lorravio.momo.data.model.request.DirectionDTO
import es.lorravio.momo.data.model.response.CustomerResponseDTO
import es.lorravio.momo.data.repository.profile.ProfileRepository
import javax.inject.Inject

class ModifyCustomerAddressUseCase @Inject constructor(
    private val profileRepository: ProfileRepository
) {
    suspend fun execute(addresses: List<DirectionDTO>, codSca: String): Result<CustomerResponseDTO> {
        return try {
            // The list is forwarded as given; an empty list is not checked here.
            val result = profileRepository.modifyCustomerAddress(addresses, codSca)
            Result.success(result)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
