/*
 * Creates an account by reading the device UUID and sending it with the customer, pin and password
 * to the register repository, then wraps the outcome in a Result.
 */
package es.lorravio.momo.data.usecase

import es.lorravio.momo.data.model.request.CustomerDTO
import es.lorravio.momo.data.model.response.CustomerResponseDTO
import es.lorravio.momo.data.repository.DeviceRepository
import es.lorravio.momo.data.repository.register.RegisterRepository
import javax.inject.Inject

class RegisterAccountUseCase @Inject constructor(
    private val registerRepository: RegisterRepository,
    private val deviceRepository: DeviceRepository
) {

    suspend operator fun invoke(customer: CustomerDTO,
                                pin: String,
                                password: String): Result<CustomerResponseDTO> {
        // This runs before the try block, so an exception thrown here reaches the caller instead
        // of becoming a failure.
        val deviceUUID = deviceRepository.getDeviceUUID()
        return try {
            val response = registerRepository.createAccount(customer, pin, password, deviceUUID)
            Result.success(response)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
