/*
 * Builds timestamped, digested registration requests and sends them through ApiService. Each call
 * reads the current time in milliseconds once, as a string, and uses it both for the JWTUtil
 * digest and for the ts sent with the request. Account creation also builds an encrypted JWT,
 * stores it in Session and writes it into the caller's CustomerDTO before the request goes out.
 */
package es.lorravio.momo.data.repository.register

import android.content.Context

import es.lorravio.momo.core.model.Session
import es.lorravio.momo.core.util.JWTUtil
import es.lorravio.momo.core.util.log
import es.lorravio.momo.data.model.request.CustomerDTO
import es.lorravio.momo.data.model.request.VerifyEmailRequestDTO
import es.lorravio.momo.data.model.response.ApiResponseDTO
import es.lorravio.momo.data.model.response.CustomerResponseDTO
import es.lorravio.momo.data.model.response.VerifyEmailResponseDTO
import es.lorravio.momo.data.source.remote.ApiService

import java.util.UUID

import javax.inject.Inject

class RegisterRepositoryImpl @Inject constructor(
    private val apiService: ApiService,
    private val context: Context,
    private val session: Session
) : RegisterRepository {

    override suspend fun createAccount(
        customer: CustomerDTO,
        pin: String,
        password: String,
        deviceUID: String
    ): CustomerResponseDTO {
        // This single reading is also the JWT iat, so the digest, the token and ts all carry the
        // same instant.
        val requestTimestamp = System.currentTimeMillis().toString()
        val httpMethod = "POST"
        val url = "https://app.wallet-api.example/2.0/cliente"

        // The digest is computed from method, URL and timestamp alone; the customer body does not
        // enter it.
        val digest = JWTUtil.calculateDigest(context, httpMethod, url, requestTimestamp)

        // Generate the encrypted registration JWT
        val jwt = JWTUtil.generateEncryptedRegisterJWT(
            context = context,
            pin = pin,
            repeatedPin = pin,
            password = password,
            repeatedPassword = password,
            deviceUUID = deviceUID,
            iss = "iss-app-placeholder",
            sub = "app-2.0-android",
            iat = requestTimestamp,
            jti = UUID.randomUUID().toString()
        )

        // Store in Session
        log("JWT - Generated JWT")
        // The token is stored before the network call, so Session holds it even if createCustomer
        // throws; the random jti makes each call's token differ.
        session.setJwtToken(jwt)

        // Add JWT to customer request
        customer.assertion = jwt
        // customer is changed in place, so the caller's object keeps assertion, iss and sub after
        // the call.
        customer.iss = "iss-app-placeholder"
        customer.sub = "app-2.0-android"

        return apiService.createCustomer(
            ts = requestTimestamp,
            digest = digest,
            customerDTO = customer
        )
    }

    /**
     * The agency code is fixed, and the timestamp feeds both the digest and the request.
     */
    override suspend fun sendVerificationEmail(): ApiResponseDTO<VerifyEmailResponseDTO> {
        val request = VerifyEmailRequestDTO(
            agencia = "MO",
        )
        val timestamp = System.currentTimeMillis().toString()
        val digest = JWTUtil.calculateDigest(
            context = context,
            httpMethod = "POST",
            fullUrl = "https://app.wallet-api.example/2.0/cliente/email/verificar/enviar-email",
            timestamp = timestamp
        )
        return apiService.sendVerificationEmail(timestamp, digest, request)
    }
}
