/*
 * Checks the encrypted login token from JWTUtil by decrypting it with the stub backend's RSA
 * private key. It asserts that the username travels as given and that the password travels as the
 * Base64 of its SHA-256 digest.
 */
package es.lorravio.momo.core.util

import androidx.test.core.app.ApplicationProvider
import com.nimbusds.jose.JWEObject
import com.nimbusds.jose.crypto.RSADecrypter
import java.io.File
import java.security.KeyFactory
import java.security.MessageDigest
import java.security.spec.PKCS8EncodedKeySpec
import java.util.Base64
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class JWTUtilTest {

    @Test
    fun loginJweCarriesUsernameAndPasswordHashForTheProjectKey() {
        val jwe = JWTUtil.generateEncryptedLoginJWT(
            ApplicationProvider.getApplicationContext(), "ana@example.com", "secreta1", "uuid-1",
            "iss", "sub", System.currentTimeMillis().toString(), "jti"
        )

        // Reads the PKCS#8 key from a path relative to the test's working directory, so the test
        // depends on running from the module root.
        val privateKey = KeyFactory.getInstance("RSA")
            .generatePrivate(PKCS8EncodedKeySpec(File("stubs/backend/private_key.pk8").readBytes()))
        // The JWE is parsed and then decrypted in place, and its payload is read as a JSON map of
        // claims.
        val claims = JWEObject.parse(jwe).apply { decrypt(RSADecrypter(privateKey)) }.payload.toJSONObject()

        assertEquals("ana@example.com", claims["username"])
        val hash = MessageDigest.getInstance("SHA-256").digest("secreta1".toByteArray())
        assertEquals(Base64.getEncoder().encodeToString(hash), claims["password"])
    }
}
