/*
 * Registers an FCM token through the login repository and turns the outcome into a Result: the
 * empty response on success, or the caught Exception as a failure.
 */
package es.lorravio.momo.data.usecase

import es.lorravio.momo.data.model.response.EmptyResponseDTO
import es.lorravio.momo.data.repository.login.LoginRepository
import javax.inject.Inject

class RegisterFCMTokenDeviceUseCase @Inject constructor(
    private val loginRepository: LoginRepository
) {

    suspend operator fun invoke( fcmToken: String): Result<EmptyResponseDTO> {
        return try {
            val response = loginRepository.registerFCMToken(fcmToken)
            Result.success(response)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
