/*
 * Declares the data-layer contract for fetching an API field by name, either through a signed
 * request or through a public request that also needs a device identifier and a reCAPTCHA token.
 * Implementations report key, cipher and padding failures through the checked exceptions listed on
 * each method.
 */
package es.lorravio.momo.data.repository.apifields

import com.nimbusds.jose.JOSEException

import es.lorravio.momo.data.model.response.ApiFieldResponseDTO

import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.security.spec.InvalidKeySpecException

import javax.crypto.BadPaddingException
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException

interface ApiFieldsRepository {
    @Throws(
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        InvalidKeySpecException::class,
        BadPaddingException::class,
        IllegalBlockSizeException::class,
        NoSuchPaddingException::class
    )
    suspend fun getApiField(campo: String):ApiFieldResponseDTO

    @Throws(
        JOSEException::class,
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        InvalidKeySpecException::class,
        BadPaddingException::class,
        IllegalBlockSizeException::class,
        NoSuchPaddingException::class
    )
    /**
     * Unlike getApiField, this also declares JOSEException, since it builds a token.
     */
    suspend fun getPublicApiField(campo: String, deviceUID: String, gReCaptcha:String):ApiFieldResponseDTO
}
