/*
 * Hands a phone verification code to the login repository for confirmation and returns its
 * response as a Result, with exceptions turned into failures. Being an operator invoke, callers
 * run it as useCase(code).
 */
package es.lorravio.momo.data.usecase

import es.lorravio.momo.data.model.response.VerificationResponseDTO
import es.lorravio.momo.data.repository.login.LoginRepository
import javax.inject.Inject

class ConfirmPhoneVerificationCodeUseCase @Inject constructor(
    private val loginRepository: LoginRepository
    ) {

    suspend operator fun invoke(verificationCode: String): Result<VerificationResponseDTO> {
        return try {
            val response = loginRepository.confirmPhoneVerificationCode(verificationCode)
            Result.success(response)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
