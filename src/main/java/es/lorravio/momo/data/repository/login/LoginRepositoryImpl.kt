/*
 * Implements the login repository on top of two remote services: an OAuth service for login and
 * token refresh, and an app API for customer data, device registration and phone verification.
 * Login builds an encrypted JWT assertion through JWTUtil, stores it in the shared Session and
 * posts it as a JWT-bearer form grant. Every other call takes the current time in milliseconds as
 * a timestamp, computes a digest over the HTTP method, full URL and that timestamp, and passes
 * both to the service method. The URL given to each digest therefore has to stay in step with the
 * request the service actually sends.
 */
package es.lorravio.momo.data.repository.login

import android.content.Context

import es.lorravio.momo.core.model.Session
import es.lorravio.momo.core.util.JWTUtil
import es.lorravio.momo.core.util.log
import es.lorravio.momo.data.model.request.ConfirmPhoneVerificationCodeDTO
import es.lorravio.momo.data.model.request.RefreshTokenRequestDTO
import es.lorravio.momo.data.model.response.EmptyResponseDTO
import es.lorravio.momo.data.model.response.LoginResponseDTO
import es.lorravio.momo.data.model.response.VerificationResponseDTO
import es.lorravio.momo.data.model.response.toProfileInfo
import es.lorravio.momo.data.source.remote.ApiService
import es.lorravio.momo.data.source.remote.OauthApiService
import es.lorravio.momo.features.home.model.ProfileInfo

import java.net.URLEncoder
import java.util.UUID

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import okhttp3.FormBody

/**
 * The injected context is used only by the JWTUtil calls, and the session only receives the
 * generated JWT during login.
 */
class LoginRepositoryImpl @Inject constructor(
    private val oauthApiService: OauthApiService,
    private val apiService: ApiService,
    private val context: Context,
    private val session: Session,
) : LoginRepository {

    override suspend fun login(
        username: String,
        password: String,
        deviceUUID: String,
    ): LoginResponseDTO {
        // The same timestamp string goes into the JWT as iat, into the form as ts and into the
        // login call, so all three carry one value.
        val ts = System.currentTimeMillis().toString()
        // A fresh random jti on each call makes every assertion distinct, even for the same
        // credentials within one millisecond.
        val jti = UUID.randomUUID().toString()
        val encryptedJWT =
            JWTUtil.generateEncryptedLoginJWT(
                context = context,
                username = username,
                password = password,
                deviceUUID = deviceUUID,
                iss = "ISSUER_ID_PLACEHOLDER",
                sub = "app-2.0-android",
                iat = ts,
                jti = jti,
            )
        log("JWT - Generated JWT")
        // The JWT is stored before the network call, so the session holds it even if the login
        // request then fails.
        session.setJwtToken(encryptedJWT)

        val requestBody =
            FormBody
                .Builder()
                .add("grant_type", "urn:ietf:params:oauth:grant-type:jwt-bearer")
                .add("assertion", encryptedJWT)
                .add("iss", "ISSUER_ID_PLACEHOLDER")
                .add("sub", "app-2.0-android")
                .add("ts", ts).build()
        // Builds a log line of name=value pairs joined by '&'; the five fields give, for example,
        // grant_type=...&assertion=***&iss=...&sub=...&ts=....
        val sb = StringBuilder()
        for (i in 0 until requestBody.size) {
            // The assertion carries the user's credentials and is masked in the log
            sb.append(requestBody.name(i)).append("=")
                .append(if (requestBody.name(i) == "assertion") "***" else requestBody.value(i)).append("&")
        }
        if (sb.isNotEmpty()) {
            // The check guards an empty body, though this form always has five fields.
            sb.setLength(sb.length - 1) // Remove the last '&'
        }
        log("RequestBody: $sb")
        return oauthApiService.login(requestBody, ts)
    }

    override suspend fun getCustomerInfo(): ProfileInfo {
        val ts = System.currentTimeMillis().toString()
        val digest =
            JWTUtil.calculateDigest(
                context = context,
                httpMethod = "GET",
                fullUrl = "https://app.wallet-service.example/2.0/cliente",
                timestamp = ts,
            )
        // The response DTO is turned into the feature-level ProfileInfo before it is returned.
        return apiService.getCustomer(ts, digest).toProfileInfo()
    }

    override suspend fun refreshToken(refreshTokenRequest: RefreshTokenRequestDTO): LoginResponseDTO {
        val ts = System.currentTimeMillis().toString()
        val digest =
            JWTUtil.calculateDigest(
                context = context,
                httpMethod = "POST",
                fullUrl = "https://oauth2.wallet-service.example/2.0/app/cliente/token/refresh",
                timestamp = ts,
            )
        // The DTO's grant type and refresh token are passed to the service as separate arguments,
        // together with the timestamp and digest.
        return oauthApiService.refreshToken(
            refreshTokenRequest.grant_type,
            refreshTokenRequest.refresh_token,
            ts,
            digest,
        )
    }

    override suspend fun registerFCMToken(fcmToken: String): EmptyResponseDTO {
        val ts = System.currentTimeMillis().toString()
        // The digest is computed over the URL with the token URL-encoded
        val encodedToken =
            withContext(Dispatchers.IO) {
                URLEncoder.encode(fcmToken, "utf-8")
            }
        val digest =
            JWTUtil.calculateDigest(
                context = context,
                httpMethod = "POST",
                fullUrl = "https://app.wallet-service.example/2.0/cliente/registrar-dispositivo?idDispositivo=$encodedToken&tipoDispositivo=A",
                timestamp = ts,
            )
        return apiService.registerFCMTokenDevice(
            deviceId = fcmToken,
            ts = ts,
            digest = digest,
        )
    }

    override suspend fun requestPhoneVerificationCode(): VerificationResponseDTO {
        val ts = System.currentTimeMillis().toString()
        val digest =
            JWTUtil.calculateDigest(
                context = context,
                httpMethod = "POST",
                fullUrl = "https://app.wallet-service.example/2.0/cliente/telefono/verificar/enviar-codigo",
                timestamp = ts,
            )
        return apiService.sendPhoneChangeVerificationCode(ts, digest)
    }

    override suspend fun confirmPhoneVerificationCode(verificationCode: String): VerificationResponseDTO {
        val ts = System.currentTimeMillis().toString()
        val digest =
            JWTUtil.calculateDigest(
                context = context,
                httpMethod = "POST",
                fullUrl = "https://app.wallet-service.example/2.0/cliente/telefono/verificar/confirmar-codigo",
                timestamp = ts,
            )
        // The code is wrapped in a request body, while the timestamp and digest go alongside it to
        // the service method.
        val request =
            ConfirmPhoneVerificationCodeDTO(
                codigoVerificacion = verificationCode,
            )
        return apiService.confirmPhoneChangeVerificationCode(request, ts, digest)
    }
}
