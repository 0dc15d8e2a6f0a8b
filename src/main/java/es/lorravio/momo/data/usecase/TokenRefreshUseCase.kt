/*
 * Exchanges a refresh token for a new login response by building a refresh-token grant request and
 * passing it to the login repository, with errors reported as a failed Result.
 */
package es.lorravio.momo.data.usecase

import es.lorravio.momo.data.model.request.RefreshTokenRequestDTO
import es.lorravio.momo.data.model.response.LoginResponseDTO
import es.lorravio.momo.data.repository.login.LoginRepository
import javax.inject.Inject

class TokenRefreshUseCase @Inject constructor(
    private val loginRepository: LoginRepository
) {
    suspend fun execute(refreshToken: String): Result<LoginResponseDTO?> {
        return try {
            // The grant type is fixed, so only the token string varies between calls.
            RefreshTokenRequestDTO(
                grant_type = "refresh_token",
                refresh_token = refreshToken
            ).let { request ->
                loginRepository.refreshToken(
                    refreshTokenRequest = request
                ).let { Result.success(it) }
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
