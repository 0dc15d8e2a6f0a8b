// Stand-in for the Android Keystore ("AndroidKeyStore" JCA provider), which Robolectric lacks: AES keys kept in memory.
package es.lorravio.momo.keystore

import android.security.keystore.KeyGenParameterSpec

import java.io.InputStream
import java.io.OutputStream
import java.security.InvalidAlgorithmParameterException
import java.security.Key
import java.security.KeyStoreSpi
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import java.util.Enumeration
import java.util.concurrent.ConcurrentHashMap

import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey
import javax.crypto.spec.SecretKeySpec

/**
 * Gives security-crypto's MasterKey and Tink's AndroidKeystoreKmsClient what they use of the
 * Android Keystore: KeyStore.getInstance("AndroidKeyStore") with load(null), containsAlias and
 * getKey, and KeyGenerator.getInstance("AES", "AndroidKeyStore") initialised with a
 * KeyGenParameterSpec. The keys are plain AES keys, usable by the default Cipher providers.
 */
object FakeAndroidKeyStore {
    const val NAME = "AndroidKeyStore"

    private class Entry(val key: SecretKey, val created: Date)

    /**
     * Keys live only in process memory, unlike the Android Keystore, which keeps them across
     * restarts.
     */
    private val entries = ConcurrentHashMap<String, Entry>()

    /**
     * Registers the provider; one registered from another class loader (an earlier Robolectric
     * sandbox) is replaced.
     */
    @JvmStatic
    @Synchronized
    fun install() {
        if (Security.getProvider(NAME) is Provider) return
        Security.removeProvider(NAME)
        Security.addProvider(Provider())
    }

    @Suppress("DEPRECATION")
    class Provider : java.security.Provider(NAME, 1.0, "In-memory AndroidKeyStore") {
        init {
            put("KeyStore.$NAME", KeyStoreImpl::class.java.name)
            put("KeyGenerator.AES", AesKeyGenerator::class.java.name)
        }
    }

    class AesKeyGenerator : KeyGeneratorSpi() {
        private var spec: KeyGenParameterSpec? = null

        override fun engineInit(params: AlgorithmParameterSpec?, random: SecureRandom?) {
            spec = params as? KeyGenParameterSpec
                ?: throw InvalidAlgorithmParameterException("A KeyGenParameterSpec is required")
        }

        override fun engineInit(random: SecureRandom?) {
            throw UnsupportedOperationException("Initialise with a KeyGenParameterSpec")
        }

        override fun engineInit(keysize: Int, random: SecureRandom?) {
            throw UnsupportedOperationException("Initialise with a KeyGenParameterSpec")
        }

        override fun engineGenerateKey(): SecretKey {
            val spec = spec ?: throw IllegalStateException("Not initialised")
            // With no size in the spec this stub makes 256-bit keys, where the Android Keystore
            // defaults AES to 128.
            val bits = if (spec.keySize > 0) spec.keySize else 256
            // The key's raw bytes come back from getEncoded, unlike the Android Keystore, whose
            // keys never leave it; the spec's purposes, block modes and paddings are not enforced
            // here.
            val key = SecretKeySpec(ByteArray(bits / 8).also { SecureRandom().nextBytes(it) }, "AES")
            entries[spec.keystoreAlias] = Entry(key, Date())
            return key
        }
    }

    class KeyStoreImpl : KeyStoreSpi() {
        override fun engineLoad(stream: InputStream?, password: CharArray?) {
        }

        override fun engineGetKey(alias: String, password: CharArray?): Key? = entries[alias]?.key

        override fun engineContainsAlias(alias: String): Boolean = entries.containsKey(alias)

        override fun engineIsKeyEntry(alias: String): Boolean = entries.containsKey(alias)

        override fun engineIsCertificateEntry(alias: String): Boolean = false

        override fun engineGetCreationDate(alias: String): Date? = entries[alias]?.created

        override fun engineAliases(): Enumeration<String> = Collections.enumeration(entries.keys.toList())

        override fun engineSize(): Int = entries.size

        override fun engineDeleteEntry(alias: String) {
            entries.remove(alias)
        }

        override fun engineGetCertificateChain(alias: String): Array<Certificate>? = null

        override fun engineGetCertificate(alias: String): Certificate? = null

        override fun engineGetCertificateAlias(cert: Certificate): String? = null

        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?) {
            throw UnsupportedOperationException("Keys are made with KeyGenerator")
        }

        override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<out Certificate>?) {
            throw UnsupportedOperationException("Keys are made with KeyGenerator")
        }

        override fun engineSetCertificateEntry(alias: String, cert: Certificate) {
            throw UnsupportedOperationException("No certificates")
        }

        override fun engineStore(stream: OutputStream?, password: CharArray?) {
            throw UnsupportedOperationException("Kept in memory only")
        }
    }
}
