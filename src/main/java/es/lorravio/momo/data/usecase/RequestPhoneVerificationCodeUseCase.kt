/*
 * Requests a phone verification code from the login repository with no input, and returns the
 * verification response as a success or any thrown Exception as a failure.
 */
package es.lorravio.momo.data.usecase

import es.lorravio.momo.data.model.response.VerificationResponseDTO
import es.lorravio.momo.data.repository.login.LoginRepository
import javax.inject.Inject

class RequestPhoneVerificationCodeUseCase @Inject constructor(
    private val loginRepository: LoginRepository
) {
    suspend operator fun invoke(): Result<VerificationResponseDTO> {
        return try {
            val response = loginRepository.requestPhoneVerificationCode()
            Result.success(response)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
