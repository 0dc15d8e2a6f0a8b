/*
 * Logs a user in through LoginRepository, sending this device's UUID from DeviceRepository, and
 * wraps the login response in a Result.
 */
package es.lorravio.momo.data.usecase

import es.lorravio.momo.data.model.response.LoginResponseDTO
import es.lorravio.momo.data.repository.DeviceRepository
import es.lorravio.momo.data.repository.login.LoginRepository
import javax.inject.Inject

class LoginUseCase @Inject constructor(
    private val loginRepository: LoginRepository,
    private val deviceRepository: DeviceRepository
) {
    suspend fun execute(username: String, password: String): Result<LoginResponseDTO> {
        // Fetched before the try block, so an exception here propagates instead of becoming
        // Result.failure.
        val deviceUUID = deviceRepository.getDeviceUUID()
        return try {
            val loginData = loginRepository.login(username, password, deviceUUID)
            Result.success(loginData)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
