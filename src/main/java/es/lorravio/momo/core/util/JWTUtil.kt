package es.lorravio.momo.core.util

import android.content.Context
import android.util.Base64
import com.google.gson.Gson
import com.nimbusds.jose.EncryptionMethod
import com.nimbusds.jose.JOSEObjectType
import com.nimbusds.jose.JWEAlgorithm
import com.nimbusds.jose.JWEHeader
import com.nimbusds.jose.JWEObject
import com.nimbusds.jose.Payload
import com.nimbusds.jose.crypto.RSAEncrypter
import com.nimbusds.jwt.JWTClaimsSet
import es.lorravio.momo.R
import java.security.KeyFactory
import java.security.MessageDigest
import java.security.interfaces.RSAPublicKey
import java.security.spec.X509EncodedKeySpec
import java.util.Date
import java.util.UUID
import javax.crypto.Cipher
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Every builder here wraps its claims in a JWE with RSA-OAEP-512 key wrapping and A256CBC-HS512
 * content encryption, so only the holder of the matching private key can read them. Each token
 * gets a fresh content key.
 */
object JWTUtil {

    /**
     * iat must be a decimal epoch-millisecond string, since it is parsed with toLong and passed to
     * Date. A non-numeric iat throws NumberFormatException before any token is built.
     */
    fun generateEncryptedLoginJWT(context: Context, username: String, password: String, deviceUUID: String, iss: String, sub: String, iat: String, jti: String): String {

        // Resource jOSE version
        val publicKey = loadRSAPublicKey(context)

        // Create the JWE Header
        val header = JWEHeader.Builder(JWEAlgorithm.RSA_OAEP_512, EncryptionMethod.A256CBC_HS512)
            .type(JOSEObjectType.JWT)
            .build()

        log("JWT Header: ${header.toJSONObject()}")

        // Adds 60000 ms. For example, iat "5000" gives exp "65000".
        val exp: String = (iat.toLong() + 60 * 1000).toString()

        // Seconds versions of iat and exp for the custom claims. With iat "5000" and exp "65000"
        // these become "5" and "65"; integer division drops any leftover milliseconds.
        val iat_: String = (iat.toLong() / 1000).toString()
        val exp_: String = (exp.toLong() / 1000).toString()

        //Use SHA-256 as a hashing method for the password
        val passwordHash = generatePasswordHash(password)

        // Build the JWT Claims Set
        val claimsSet  = JWTClaimsSet.Builder()
            .subject(sub)
            .audience("https://oauth2.paywallet.example/2.0/app/cliente/token") // Hardcoded audience URI
            .issuer(iss)
            .claim("username", username) // Custom claim for username: It is a string type
            .claim("password", passwordHash) // Custom claim for hashed password
            .claim("device_type", "A")
            .claim("device_uuid", deviceUUID)
            .claim("app_version", "2.0")
            .claim("iat", iat_)
            .claim("exp", exp_)
            .claim("jti", jti)
            .issueTime(Date(iat.toLong()))
            .expirationTime(Date(exp.toLong())) // Expiration time set to 60 seconds after iat
            .jwtID(UUID.randomUUID().toString()) // Unique identifier for the JWT
            .build()

        // Only key names are logged here, so the password hash is never written to the log.
        log("JWT Claims: ${claimsSet.claims.keys}")

        // Create the JWE object and encrypt it
        val jweObject = JWEObject(header, Payload(claimsSet.toJSONObject()))
        // encrypt must run before serialize, because Nimbus refuses to serialize a JWEObject that
        // is still unencrypted. RSAEncrypter also rejects RSA keys shorter than 2048 bits.
        jweObject.encrypt(RSAEncrypter(publicKey))

        // Serialize the JWE object to compact form
        val jwtJWEToken = jweObject.serialize()

        // Compact form is five base64url parts joined by dots: header, encrypted key, IV,
        // ciphertext and tag.
        return jwtJWEToken
    }

    /**
     * All three password values are hashed on the device, so only SHA-256 digests leave it. Equal
     * inputs give equal hashes, so a new password and its confirmation produce matching claims.
     */
    fun generateEncryptedChangePasswordJWT(context: Context,
                                           password: String,
                                           newPassword: String,
                                           confirmPassword: String,
                                           deviceUUID: String,
                                           iss: String,
                                           sub: String,
                                           iat: String,
                                           jti: String): String {

        // Resource jOSE version
        val publicKey = loadRSAPublicKey(context)

        // Create the JWE Header
        val header = JWEHeader.Builder(JWEAlgorithm.RSA_OAEP_512, EncryptionMethod.A256CBC_HS512)
            .type(JOSEObjectType.JWT)
            .build()

        // The header holds only algorithm names and type, so logging it in full exposes no claim
        // data.
        log("JWT Header: ${header.toJSONObject()}")

        //Use SHA-256 as a hashing method
        val passwordHash =        generatePasswordHash(password)
        val newPasswordHash =     generatePasswordHash(newPassword)
        val confirmationHash =    generatePasswordHash(confirmPassword)

        // Adds 60 to the parsed iat, so "100" gives exp "160". A non-numeric iat throws here.
        val exp = iat.toLong() + 60

        // Build the JWT Claims Set
        val claimsSet  = JWTClaimsSet.Builder()
            .subject(sub)
            .audience("https://app.paywallet.example/2.0/cliente/clave") // Hardcoded audience URI

            // Claims
            .claim("iss", iss)
            .claim("iat", iat)
            .claim("exp", exp.toString())
            .claim("jti", jti)
            .claim("device_uuid", deviceUUID)
                .claim("device_type", "A")
            .claim("app_version", "2.0")
            .claim("password", passwordHash)
            .claim("password_hash_method", "SHA-256")
                .claim("new_password", newPasswordHash)
                .claim("new_password_hash_method", "SHA-256")
                .claim("new_password_confirmation", confirmationHash)

            .issueTime(Date())
            .expirationTime(Date(System.currentTimeMillis() + 60 * 1000)) // Expiration time set to 60 seconds from now
            .jwtID(UUID.randomUUID().toString()) // Unique identifier for the JWT
            .build()

        log("JWT Claims: ${claimsSet.claims.keys}")

        // Create the JWE object and encrypt it
        val jweObject = JWEObject(header, Payload(claimsSet.toJSONObject()))
        jweObject.encrypt(RSAEncrypter(publicKey))

        // Serialize the JWE object to compact form
        val jwtJWEToken = jweObject.serialize()

        return jwtJWEToken
    }

    /**
     * The password, current PIN, new PIN and its confirmation are each hashed separately with
     * SHA-256. Each gets its own claim, and the hash method is named beside it.
     */
    fun generateEncryptedChangePinJWT(context: Context,
                                      password: String,
                                      pin: String,
                                      newPin: String,
                                      confirmPin: String,
                                      deviceUUID: String,
                                      iss: String,
                                      sub: String,
                                      iat: String,
                                      jti: String): String {

        // Resource jOSE version
        val publicKey = loadRSAPublicKey(context)

        // Create the JWE Header
        val header = JWEHeader.Builder(JWEAlgorithm.RSA_OAEP_512, EncryptionMethod.A256CBC_HS512)
            .type(JOSEObjectType.JWT)
            .build()

        log("JWT Header: ${header.toJSONObject()}")

        //Use SHA-256 as a hashing method
        val passwordHash =        generatePasswordHash(password)
        val pinHash =             generatePasswordHash(pin)
        val newPinHash =          generatePasswordHash(newPin)
        val confirmationHash =    generatePasswordHash(confirmPin)

        val exp = iat.toLong() + 60

        // Build the JWT Claims Set
        val claimsSet  = JWTClaimsSet.Builder()
            .subject(sub)
            .audience("https://app.paywallet.example/2.0/cliente/pin") // Hardcoded audience URI

            // Claims
            .claim("iss", iss)
            .claim("iat", iat)
            .claim("exp", exp.toString())
            .claim("jti", jti)
            .claim("device_uuid", deviceUUID)
                .claim("device_type", "A")
            .claim("app_version", "2.0")
            .claim("password", passwordHash)
                .claim("password_hash_method", "SHA-256")
                .claim("pin", pinHash)
                .claim("pin_hash_method", "SHA-256")
                .claim("new_pin", newPinHash)
                .claim("new_pin_hash_method", "SHA-256")
                .claim("new_pin_confirmation", confirmationHash)

            .issueTime(Date())
            .expirationTime(Date(System.currentTimeMillis() + 60 * 1000)) // Expiration time set to 60 seconds from now
            .jwtID(UUID.randomUUID().toString()) // Unique identifier for the JWT
            .build()

        log("JWT Claims: ${claimsSet.claims.keys}")

        // Create the JWE object and encrypt it
        val jweObject = JWEObject(header, Payload(claimsSet.toJSONObject()))
        jweObject.encrypt(RSAEncrypter(publicKey))

        // Serialize the JWE object to compact form
        val jwtJWEToken = jweObject.serialize()

        return jwtJWEToken
    }

    /**
     * The pin is passed before the password, while the claims put the password hashes first.
     * Callers must keep the argument order straight.
     */
    fun generateEncryptedRegisterJWT(context: Context, pin: String, repeatedPin: String, password: String, repeatedPassword: String, deviceUUID: String, iss: String, sub: String, iat: String, jti: String): String {

        // Resource jOSE version
        val publicKey = loadRSAPublicKey(context)

        // Create the JWE Header
        val header = JWEHeader.Builder(JWEAlgorithm.RSA_OAEP_512, EncryptionMethod.A256CBC_HS512)
            .type(JOSEObjectType.JWT)
            .build()

        log("JWT Header: ${header.toJSONObject()}")

        //Use SHA-256 as a hashing method
        val passwordHash =                generatePasswordHash(password)
        val repeatedPasswordHash =        generatePasswordHash(repeatedPassword)
        val pinHash =                     generatePasswordHash(pin)
        val repeatedPinHash =             generatePasswordHash(repeatedPin)

        val exp = iat.toLong() + 60

        // Build the JWT Claims Set
        val claimsSet = JWTClaimsSet.Builder()
            .subject(sub)
            .audience("https://app.paywallet.example/2.0/cliente") // Hardcoded audience URI

            // Claims
            .claim("new_password", passwordHash)
            .claim("new_password_hash_method", "SHA-256")
            .claim("new_password_confirmation", repeatedPasswordHash)
            .claim("new_pin", pinHash)
            .claim("new_pin_hash_method", "SHA-256")
            .claim("new_pin_confirmation", repeatedPinHash)
            .claim("iss", iss)
            .claim("device_type", "A")
            .claim("device_uuid", deviceUUID)
            .claim("app_version", "2.0")
            .claim("iat", iat)
            .claim("exp", exp.toString())
            .claim("jti", jti)

            .issueTime(Date())
            .expirationTime(Date(System.currentTimeMillis() + 60 * 1000)) // Expiration time set to 60 seconds from now
            .jwtID(UUID.randomUUID().toString()) // Unique identifier for the JWT
            .build()

        log("JWT Claims: ${claimsSet.claims.keys}")

        // Create the JWE object and encrypt it
        val jweObject = JWEObject(header, Payload(claimsSet.toJSONObject()))
        jweObject.encrypt(RSAEncrypter(publicKey))

        // Serialize the JWE object to compact form
        val jwtJWEToken = jweObject.serialize()

        return jwtJWEToken
    }

    /**
     * The raw resource must hold a DER-encoded X.509 SubjectPublicKeyInfo. PEM text fails in
     * generatePublic with InvalidKeySpecException. The key is read again on every call.
     */
    private fun loadRSAPublicKey(context: Context): RSAPublicKey {
        val inputStream = context.resources.openRawResource(R.raw.clave_publica_iss_momopocket)
        val keyBytes = inputStream.readBytes()
        val keySpec = X509EncodedKeySpec(keyBytes)
        val keyFactory = KeyFactory.getInstance("RSA")
        return keyFactory.generatePublic(keySpec) as RSAPublicKey
    }

    /**
     * Returns Base64 of the 32-byte digest: 44 characters, without line breaks because of NO_WRAP.
     * The same input always gives the same string.
     */
    private fun generatePasswordHash(password: String): String {
        val digest = MessageDigest.getInstance("SHA-256")
        val hash = digest.digest(password.toByteArray(Charsets.UTF_8))
        return Base64.encodeToString(hash, Base64.NO_WRAP)
    }

    /**
     * Serialises any object to JSON with Gson and sends it as application/json.
     */
    fun convertToRequestBodyTextPlain(data: Any): RequestBody {
        val jsonString = Gson().toJson(data)
        return jsonString.toRequestBody("application/json".toMediaTypeOrNull())
    }

    fun calculateDigest(context: Context, httpMethod: String, fullUrl: String, timestamp: String): String {
        // 1. Construct the string to sign
        val dataToSign = if (fullUrl.contains("?"))
            "$httpMethod $fullUrl&ts=$timestamp" else "$httpMethod $fullUrl?ts=$timestamp"
        // This logs the method, full URL and timestamp before hashing.
        log("DIGEST DataToSign: $dataToSign")
        // 2. SHA-256 of that string
        val digest = generateSHA256Hash(dataToSign)
        // 3. Sign using RSA public key
        return encryptDigestWithRSAPublicKey(context, digest)
    }

    private fun generateSHA256Hash(data: String): ByteArray {
        val digest = MessageDigest.getInstance("SHA-256")
        digest.update(data.toByteArray(Charsets.UTF_8))
        return digest.digest()
    }

    private fun encryptDigestWithRSAPublicKey(context: Context, hash: ByteArray): String {
        val publicKey = loadRSAPublicKey(context)
        // PKCS#1 v1.5 padding fits the 32-byte hash in any key of at least 512 bits. The output is
        // as long as the modulus in bytes. Padding is random, so the same digest encrypts
        // differently each call.
        val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
        cipher.init(Cipher.ENCRYPT_MODE, publicKey)
        val encrypted = cipher.doFinal(hash)
        // URL_SAFE uses "-" and "_" in place of "+" and "/". Trailing "=" padding is kept because
        // NO_PADDING is not set.
        return Base64.encodeToString(
            encrypted,
            Base64.URL_SAFE or Base64.NO_WRAP
        )
    }

    /**
     * Unlike the password and PIN builders, this logs the full claims JSON, which holds no hashed
     * secrets.
     */
    fun generateEncryptedPublicClientJWT(context: Context, deviceUUID: String, iss: String, sub: String, iat: String, jti: String): String {

        // Resource jOSE version
        val publicKey = loadRSAPublicKey(context)

        // Create the JWE Header
        val header = JWEHeader.Builder(JWEAlgorithm.RSA_OAEP_512, EncryptionMethod.A256CBC_HS512)
            .type(JOSEObjectType.JWT)
            .build()

        log("JWT Header: ${header.toJSONObject()}")

        // Adds 60 to the parsed iat, so "100" gives exp "160". A non-numeric iat throws
        // NumberFormatException.
        val exp = iat.toLong() + 60

        // Build the JWT Claims Set
        val claimsSet = JWTClaimsSet.Builder()
            .subject(sub)
            .audience("https://app.paywallet.example/2.0/clientes-publico") // Hardcoded audience URI

            // Claims
            .claim("iss", iss)
            .claim("device_type", "A")
            .claim("device_uuid", deviceUUID)
            .claim("app_version", "2.0")
            .claim("iat", iat)
            .claim("exp", exp.toString())
            .claim("jti", jti)

            .issueTime(Date())
            .expirationTime(Date(System.currentTimeMillis() + 60 * 1000)) // Expiration time set to 60 seconds from now
            .jwtID(UUID.randomUUID().toString()) // Unique identifier for the JWT
            .build()

        log("JWT Claims: ${claimsSet.toJSONObject()}")

        // Create the JWE object and encrypt it
        val jweObject = JWEObject(header, Payload(claimsSet.toJSONObject()))
        jweObject.encrypt(RSAEncrypter(publicKey))

        // Serialize the JWE object to compact form
        val jwtJWEToken = jweObject.serialize()

        return jwtJWEToken
    }

    fun generateEncryptedPublicPDUJWT(context: Context, deviceUUID: String, iss: String, sub: String, iat: String, jti: String): String {

        // Resource jOSE version
        val publicKey = loadRSAPublicKey(context)

        // Create the JWE Header
        val header = JWEHeader.Builder(JWEAlgorithm.RSA_OAEP_512, EncryptionMethod.A256CBC_HS512)
            .type(JOSEObjectType.JWT)
            .build()

        log("JWT Header: ${header.toJSONObject()}")
        val exp = iat.toLong() + 60

        // Build the JWT Claims Set
        val claimsSet = JWTClaimsSet.Builder()
            .subject(sub)
            .audience("https://app.paywallet.example/2.0/pdu-publico") // Hardcoded audience URI

            // Claims
            .claim("iss", iss)
            .claim("device_type", "A")
            .claim("device_uuid", deviceUUID)
            .claim("app_version", "2.0")
            .claim("iat", iat)
            .claim("exp", exp.toString())
            .claim("jti", jti)

            .issueTime(Date())
            .expirationTime(Date(System.currentTimeMillis() + 60 * 1000)) // Expiration time set to 60 seconds from now
            .jwtID(UUID.randomUUID().toString()) // Unique identifier for the JWT
            .build()

        log("JWT Claims: ${claimsSet.toJSONObject()}")

        // Create the JWE object and encrypt it
        val jweObject = JWEObject(header, Payload(claimsSet.toJSONObject()))
        jweObject.encrypt(RSAEncrypter(publicKey))

        // Serialize the JWE object to compact form
        val jwtJWEToken = jweObject.serialize()

        return jwtJWEToken
    }

    fun generateEncryptedPublicLucentumJWT(context: Context, deviceUUID: String, iss: String, sub: String, iat: String, jti: String, extraURL: String): String {

        // Resource jOSE version
        val publicKey = loadRSAPublicKey(context)

        // Create the JWE Header
        val header = JWEHeader.Builder(JWEAlgorithm.RSA_OAEP_512, EncryptionMethod.A256CBC_HS512)
            .type(JOSEObjectType.JWT)
            .build()

        log("JWT Header: ${header.toJSONObject()}")
        val exp = iat.toLong() + 60

        // Build the JWT Claims Set
        val claimsSet = JWTClaimsSet.Builder()
            .subject(sub)
            .audience("https://app.paywallet.example/2.0" + extraURL) // Hardcoded audience URI

            // Claims
            .claim("iss", iss)
            .claim("device_type", "A")
            .claim("device_uuid", deviceUUID)
            .claim("app_version", "2.0")
            .claim("iat", iat)
            .claim("exp", exp.toString())
            .claim("jti", jti)

            .issueTime(Date())
            .expirationTime(Date(System.currentTimeMillis() + 60 * 1000)) // Expiration time set to 60 seconds from now
            .jwtID(UUID.randomUUID().toString()) // Unique identifier for the JWT
            .build()

        log("JWT Claims: ${claimsSet.toJSONObject()}")

        // Create the JWE object and encrypt it
        val jweObject = JWEObject(header, Payload(claimsSet.toJSONObject()))
        jweObject.encrypt(RSAEncrypter(publicKey))

        // Serialize the JWE object to compact form
        val jwtJWEToken = jweObject.serialize()

        return jwtJWEToken
    }
}
