/*
 * Implements the profile repository by making signed calls through two API services. Each method
 * reads the clock once in milliseconds as a string, builds a method and URL string, and passes
 * them with that timestamp to JWTUtil.calculateDigest. The same timestamp and digest then go to
 * the service call, so both come from one clock reading. Customer-changing methods first build a
 * ModifyCustomerRequestDTO, and logout reads the access token from the shared Session. No state is
 * kept between calls.
 */
package es.lorravio.momo.data.repository.profile

import android.content.Context
import es.lorravio.momo.core.model.Session
import es.lorravio.momo.core.util.JWTUtil
import es.lorravio.momo.data.model.request.DirectionDTO
import es.lorravio.momo.data.model.request.IdentityURLRequestDTO
import es.lorravio.momo.data.model.request.ModifyCustomerRequestDTO
import es.lorravio.momo.data.model.response.CustomerResponseDTO
import es.lorravio.momo.data.model.response.EmptyResponseDTO
import es.lorravio.momo.data.model.response.IdentityURLResponseDTO
import es.lorravio.momo.data.model.response.LogoutResponseDTO
import es.lorravio.momo.data.model.response.NumberOfUsersWithThisDataResponseDTO
import es.lorravio.momo.data.source.remote.ApiService
import es.lorravio.momo.data.source.remote.OauthApiService
import java.util.UUID

/**
 * Holds no mutable state: context is used only for digest and JWT generation, and session only to
 * fetch the logout access token.
 */
class ProfileRepositoryImpl(
    private val apiService: ApiService,
    private val oauthApiService: OauthApiService,
    private val session: Session,
    private val context: Context
) : ProfileRepository {

    override suspend fun getCustomerInfo(): CustomerResponseDTO {
        val timestamp = System.currentTimeMillis().toString()

        // Calculate the digest
        val url = "https://app.service.example/2.0/cliente"
        val method = "GET"
        val digest = JWTUtil.calculateDigest(context, method, url, timestamp)

        // Llamada a la API
        return apiService.getCustomer(ts = timestamp, digest = digest)
    }

    override suspend fun doLogout(): LogoutResponseDTO {
        val timestamp = System.currentTimeMillis().toString()

        // Calculate the digest
        val url = "https://oauth2.service.example/2.0/app/cliente/logout"
        val method = "POST"
        val digest = JWTUtil.calculateDigest(context, method, url, timestamp)

        // With no session token, an empty string is sent as access_token and the logout call still
        // goes ahead.
        val accessToken = session.getSessionToken()?.accessToken ?: ""

        return oauthApiService.logout(access_token = accessToken, ts = timestamp, digest = digest)
    }

    override suspend fun customerCancellation(): EmptyResponseDTO {
        val timestamp = System.currentTimeMillis().toString()

        // Calculate the digest
        val url = "https://app.service.example/2.0/cliente/solicitar-baja"
        val method = "POST"
        val digest = JWTUtil.calculateDigest(context, method, url, timestamp)

        // Llamada a la API
        return apiService.requestCustomerCancellation(ts = timestamp, digest = digest)
    }

    override suspend fun modifyCustomer(
        updatedField: String?,
        operationType: ProfileOperationType?,
        codSca: String?
    ): CustomerResponseDTO {
        // Picks the request fields by operation type, always with agencia "MO". UPDATE_EMAIL sets
        // email and nuevoEmail. UPDATE_PHONE and every other value, including UPDATE_ADDRESS,
        // UNDEFINED and null, set only telefonoMovil from updatedField.
        val customerRequest = when (operationType) {
            ProfileOperationType.UPDATE_EMAIL -> {
                // The new email is sent in both email and nuevoEmail, so the two always match.
                ModifyCustomerRequestDTO(
                    agencia = "MO",
                    email = updatedField,
                    nuevoEmail = updatedField
                )
            }

            ProfileOperationType.UPDATE_PHONE -> {
                ModifyCustomerRequestDTO(
                    agencia = "MO",
                    telefonoMovil = updatedField
                )
            }
            else -> {
                // No addresses are sent from this method; modifyCustomerAddress builds its own
                // request with direcciones.
                ModifyCustomerRequestDTO(
                    agencia = "MO",
                    telefonoMovil = updatedField
                )
            }
        }

        val timestamp = System.currentTimeMillis().toString()

        // Example: codSca "1234" gives "?codSca=1234", which joins the URL used for the digest. A
        // null codSca gives no query, and the service receives "" as codSCA.
        val scaQuery = codSca?.let { "?codSca=$it" } ?: ""
        val url = "https://app.service.example/2.0/cliente$scaQuery"
        val method = "PUT"
        val digest = JWTUtil.calculateDigest(context, method, url, timestamp)

        return apiService.modifyCustomer(
            modifyCustomerRequestDTO = customerRequest,
            ts = timestamp,
            codSCA = codSca ?: "",
            digest = digest
        )
    }

    override suspend fun cancelModifyCustomerEmail(): EmptyResponseDTO {
        val timestamp = System.currentTimeMillis().toString()

        // Calculate the digest
        val url = "https://app.service.example/2.0/cliente/email-cancelar-cambio"
        val method = "POST"
        val digest = JWTUtil.calculateDigest(context, method, url, timestamp)

        return apiService.requestCancelEmailChange(ts = timestamp, digest = digest)
    }

    /**
     * Uses the same PUT URL, codSca query and codSCA fallback as modifyCustomer but sends only
     * direcciones. A null list is passed through unchanged.
     */
    override suspend fun modifyCustomerAddress(addresses: List<DirectionDTO>?, codSca: String?): CustomerResponseDTO {
        val customerRequest = ModifyCustomerRequestDTO(
            agencia = "MO",
            direcciones = addresses
        )

        val timestamp = System.currentTimeMillis().toString()
        val scaQuery = codSca?.let { "?codSca=$it" } ?: ""
        val url = "https://app.service.example/2.0/cliente$scaQuery"
        val method = "PUT"
        val digest = JWTUtil.calculateDigest(context, method, url, timestamp)
        return apiService.modifyCustomer(
            modifyCustomerRequestDTO = customerRequest,
            ts = timestamp,
            codSCA = codSca ?: "",
            digest = digest
        )
    }

    override suspend fun getIdentityURL(identityConfig: IdentityURLRequestDTO?): IdentityURLResponseDTO {
        val timestamp = System.currentTimeMillis().toString()

        val url = "https://app.service.example/2.0/cliente/identidad/verificar/url"
        val method = "POST"
        val digest = JWTUtil.calculateDigest(context, method, url, timestamp)

        // identityConfig must not be null; a null value throws NullPointerException here, before
        // the service is called. Only the data field of the response is returned.
        val response = apiService.getIdentityURL(ts = timestamp, digest = digest, identityURLRequestDTO = identityConfig!!)

        return response.data
    }

    override suspend fun checkUserPublicData(
        email: String?,
        telefonoMovil: String?,
        idenOficial: String?,
        tipoIdentificador: String?,
        paisDocumentoOficial: String?,
        gReCaptcha: String?,
        deviceUID: String?
    ): NumberOfUsersWithThisDataResponseDTO {
        val timestamp = System.currentTimeMillis().toString()

        val url = "https://app.service.example/2.0/clientes-publico"
        val method = "GET"
        val digest = JWTUtil.calculateDigest(context, method, url, timestamp)
        // The audience and client app strings go both into the encrypted JWT and as separate
        // arguments to the service call.
        val oauthAudience = "iss-service-86"
        val oauthClientApp = "app-2.0-android"
        // The subject JWT is built from the device UID, audience, client app, the shared timestamp
        // and a new random UUID on every call. A null deviceUID becomes "".
        val oauthSubject = JWTUtil.generateEncryptedPublicClientJWT(context, deviceUID ?: "", oauthAudience, oauthClientApp, timestamp, UUID.randomUUID().toString())

        // Arguments are positional, so they must follow the order of
        // ApiService.checkUserPublicData, which differs from this method's parameter order. The
        // timestamp fills both the eighth and twelfth slots.
        return apiService.checkUserPublicData(
            idenOficial, telefonoMovil, paisDocumentoOficial, tipoIdentificador, email, gReCaptcha,
            digest, timestamp, oauthAudience, oauthClientApp, oauthSubject, timestamp
        )
    }

}
