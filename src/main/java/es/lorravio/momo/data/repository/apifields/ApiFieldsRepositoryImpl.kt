/*
 * Fetches an API field through ApiService after signing the request locally. Each call takes the
 * current time in milliseconds and passes it, with the HTTP method and the full request URL, to
 * JWTUtil.calculateDigest. It then sends that timestamp and digest along with the field name. The
 * public variant also builds an encrypted JWT from the device identifier and fixed issuer and
 * client strings. Context is only passed through to JWTUtil.
 */
package es.lorravio.momo.data.repository.apifields

import android.content.Context

import com.nimbusds.jose.JOSEException

import es.lorravio.momo.core.util.JWTUtil
import es.lorravio.momo.data.model.response.ApiFieldResponseDTO
import es.lorravio.momo.data.source.remote.ApiService

import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.security.spec.InvalidKeySpecException

import javax.crypto.BadPaddingException
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException
import javax.inject.Inject

class ApiFieldsRepositoryImpl @Inject constructor(private val apiService: ApiService, private val context: Context ):ApiFieldsRepository {
    @Throws(
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        InvalidKeySpecException::class,
        BadPaddingException::class,
        IllegalBlockSizeException::class,
        NoSuchPaddingException::class
    )
    override suspend fun getApiField(campo:String): ApiFieldResponseDTO {
        // The digest and the request use this one timestamp string, so both carry the same value.
        val timestamp = System.currentTimeMillis().toString()
        var url = "https://app.example/2.0/pdu?campo=$campo"
        var digest = JWTUtil.calculateDigest(context, "GET",url, timestamp)

        return apiService.getApiFieldPublicAndPrivate(campo, timestamp, digest)
    }

    @Throws(
        JOSEException::class,
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        InvalidKeySpecException::class,
        BadPaddingException::class,
        IllegalBlockSizeException::class,
        NoSuchPaddingException::class
    )
    override suspend fun getPublicApiField(campo:String, deviceUID: String, gReCaptcha: String): ApiFieldResponseDTO {
        val timestamp = System.currentTimeMillis().toString()
        var url = "https://app.example/2.0/pdu-publico?campo=$campo"
        val digestMD5 = JWTUtil.calculateDigest(context, "GET", url, timestamp)
        // A fresh random UUID goes into every token, so tokens built in separate calls differ in
        // that argument.
        val jwtToken = JWTUtil.generateEncryptedPublicPDUJWT(
                                    context,
                                    deviceUID,
                                    "iss-example-86",
                                    "app-2.0-android",
                                    timestamp ,
                                    java.util.UUID.randomUUID().toString())
        // The issuer and client strings match those placed in the token. The timestamp is passed
        // twice, in the fourth and last positions.
        return apiService.getApiFieldPublic(
            campo,
            gReCaptcha,
            timestamp,
            digestMD5,
            "iss-example-86",
            "app-2.0-android",
            jwtToken,
            timestamp
            )
    }
}
