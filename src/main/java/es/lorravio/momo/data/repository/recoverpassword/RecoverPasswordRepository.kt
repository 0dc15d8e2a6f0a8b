package es.lorravio.momo.data.repository.recoverpassword

import es.lorravio.momo.data.model.response.LoginResponseDTO

/**
 * Failures are carried in the returned Result.
 */
interface RecoverPasswordRepository {
    suspend fun sendRecoverPasswordEmail(): Result<LoginResponseDTO>
}
