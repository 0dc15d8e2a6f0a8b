/*
 * Declares the suspend calls for sign-in and session setup. These cover logging in with
 * credentials and a device id, refreshing a token, registering an FCM token, requesting and
 * confirming a phone verification code, and fetching customer profile data. Most return response
 * DTOs; only getCustomerInfo returns a ProfileInfo model.
 */
package es.lorravio.momo.data.repository.login

import com.nimbusds.jose.JOSEException
import es.lorravio.momo.data.model.request.RefreshTokenRequestDTO
import es.lorravio.momo.data.model.response.EmptyResponseDTO
import es.lorravio.momo.data.model.response.LoginResponseDTO
import es.lorravio.momo.data.model.response.VerificationResponseDTO
import es.lorravio.momo.features.home.model.ProfileInfo
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.security.spec.InvalidKeySpecException
import javax.crypto.BadPaddingException
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException

interface LoginRepository {
    /**
     * login declares a different exception set from the other methods: JOSEException in place of
     * the cipher and padding exceptions. Callers therefore need separate handling for it.
     */
    @Throws(
        JOSEException::class,
        NoSuchAlgorithmException::class,
        InvalidKeySpecException::class
    )
    suspend fun login(
        username: String,
        password: String,
        deviceUUID: String
    ): LoginResponseDTO

    @Throws(
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        InvalidKeySpecException::class,
        BadPaddingException::class,
        IllegalBlockSizeException::class,
        NoSuchPaddingException::class
    )
    /**
     * Returns the same LoginResponseDTO type as login, so both results can go through one handling
     * path.
     */
    suspend fun refreshToken(
        refreshTokenRequest: RefreshTokenRequestDTO
    ): LoginResponseDTO

    @Throws(
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        InvalidKeySpecException::class,
        BadPaddingException::class,
        IllegalBlockSizeException::class,
        NoSuchPaddingException::class
    )
    /**
     * The token string is the only argument, and the result is an EmptyResponseDTO.
     */
    suspend fun registerFCMToken(
        fcmToken: String
    ): EmptyResponseDTO

    @Throws(
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        InvalidKeySpecException::class,
        BadPaddingException::class,
        IllegalBlockSizeException::class,
        NoSuchPaddingException::class
    )
    suspend fun requestPhoneVerificationCode(): VerificationResponseDTO

    @Throws(
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        InvalidKeySpecException::class,
        BadPaddingException::class,
        IllegalBlockSizeException::class,
        NoSuchPaddingException::class
    )
    /**
     * The code is taken as a String, so leading zeros are kept. It shares its result type,
     * VerificationResponseDTO, with requestPhoneVerificationCode.
     */
    suspend fun confirmPhoneVerificationCode(
        verificationCode: String
    ): VerificationResponseDTO

    @Throws(
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        InvalidKeySpecException::class,
        BadPaddingException::class,
        IllegalBlockSizeException::class,
        NoSuchPaddingException::class
    )
    suspend fun getCustomerInfo(): ProfileInfo
}
