/*
 * Asks the register repository to send a verification email and returns only the reply's data
 * field inside a Result, or the thrown exception as a failure.
 */
package es.lorravio.momo.data.usecase

import es.lorravio.momo.data.model.response.VerifyEmailResponseDTO
import es.lorravio.momo.data.repository.register.RegisterRepository
import javax.inject.Inject

class SendVerificationEmailUseCase @Inject constructor(
    private val registerRepository: RegisterRepository
) {
    suspend operator fun invoke(): Result<VerifyEmailResponseDTO?> {
        return try {
            val response = registerRepository.sendVerificationEmail()
            Result.success(response.data)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
