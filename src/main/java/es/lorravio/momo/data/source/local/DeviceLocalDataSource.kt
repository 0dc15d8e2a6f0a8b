/*
 * Keeps a device UUID, the remembered login (name, username, password, biometric and terms flags)
 * and a notification-prompt flag in one encrypted preferences file, "device_prefs", opened once in
 * the constructor. Every getter reads that instance directly, and every setter writes through an
 * androidx edit block, which applies changes asynchronously.
 */
package es.lorravio.momo.data.source.local

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import androidx.core.content.edit
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import es.lorravio.momo.data.model.UserRemembered
import javax.crypto.AEADBadTagException
import javax.inject.Inject

class DeviceLocalDataSource @Inject constructor(context: Context) {

    private var sharedPrefs: SharedPreferences

    init {
        // Only AEADBadTagException triggers the rebuild, which wipes every stored value including
        // the device UUID; any other exception from opening the file propagates out of the
        // constructor.
        sharedPrefs = try {
            createEncryptedSharedPreferences(context)
        } catch (e: AEADBadTagException) {
            Log.e("DeviceLocalDataSource", "Error de cifrado detectado, reiniciando preferencias encriptadas.", e)
            resetEncryptedPreferences(context)
        }
    }

    private fun createEncryptedSharedPreferences(context: Context): SharedPreferences {
        // The master key lives in the Android Keystore and is reused across launches, so data
        // written earlier stays readable.
        val masterKey = MasterKey.Builder(context)
            .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
            .build()

        // Key names use deterministic AES256_SIV so the same key string always maps to the same
        // stored entry; values use AES256_GCM.
        return EncryptedSharedPreferences.create(
            context,
            "device_prefs",
            masterKey,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
    }

    private fun resetEncryptedPreferences(context: Context): SharedPreferences {
        // Borra las preferencias malformadas para empezar limpio
        context.getSharedPreferences("device_prefs", Context.MODE_PRIVATE).edit().clear().apply()
        return createEncryptedSharedPreferences(context)
    }

    fun getDeviceUUID(): String? {
        return sharedPrefs.getString("device_uuid", null)
    }

    fun saveDeviceUUID(uuid: String) {
        sharedPrefs.edit {
            putString("device_uuid", uuid)
        }
    }

    /**
     * Missing strings come back as null and missing flags as false, so on a fresh install every
     * field is null or false.
     */
    fun getRememberedUser(): UserRemembered {
        val username = sharedPrefs.getString("remembered_user_username", null)
        val name = sharedPrefs.getString("remembered_user_name", null)
        val password = sharedPrefs.getString("remembered_user_pass", null)
        val biometricEnabled = sharedPrefs.getBoolean("remembered_biometric_enabled", false)
        val acceptedTermsAndPolicy = sharedPrefs.getBoolean("remembered_accepted_terms_and_policy", false)

        return UserRemembered(
            name = name,
            userName = username,
            password = password,
            isBiometricEnabled = biometricEnabled,
            hasAcceptedTerms = acceptedTermsAndPolicy
        )
    }

    fun saveUser(
        name: String,
        username: String,
        password: String,
        isBiometricEnabled: Boolean = false,
        acceptedTermsAndPolicy: Boolean? = null
    ) {
        // Extraemos el valor actual para no pisarlo a 'false' si no se indica
        val currentAcceptedState = acceptedTermsAndPolicy ?: sharedPrefs.getBoolean("remembered_accepted_terms_and_policy", false)

        // All five keys go into one edit, so they are applied together.
        sharedPrefs.edit {
            putString("remembered_user_name", name)
            putString("remembered_user_username", username)
            putString("remembered_user_pass", password)
            putBoolean("remembered_biometric_enabled", isBiometricEnabled)
            putBoolean("remembered_accepted_terms_and_policy", currentAcceptedState)
        }
    }

    fun updatePassword(password: String) {
        sharedPrefs.edit {
            putString("remembered_user_pass", password)
        }
    }

    fun saveBiometricUserRememberedState(isBiometricEnabled: Boolean) {
        sharedPrefs.edit {
            putBoolean("remembered_biometric_enabled", isBiometricEnabled)
        }
    }

    /**
     * Guarda localmente la aceptación de la política.
     */
    fun updateAcceptedTermsAndPolicy() {
        sharedPrefs.edit {
            putBoolean("remembered_accepted_terms_and_policy", true)
        }
    }

    /**
     * Also resets the notification-prompt flag, so it reads false again afterwards; device_uuid is
     * left in place.
     */
    fun clearUserData() {
        sharedPrefs.edit {
            remove("remembered_user_username")
            remove("remembered_user_name")
            remove("remembered_user_pass")
            remove("remembered_biometric_enabled")
            remove("remembered_accepted_terms_and_policy")
            remove("hasSeenNotificationPrompt")
        }
    }

    fun getHasSeenNotificationsPrompt(): Boolean {
        return sharedPrefs.getBoolean("hasSeenNotificationPrompt", false)
    }

    fun setHasSeenNotificationsPrompt() {
        sharedPrefs.edit {
            putBoolean("hasSeenNotificationPrompt", true)
        }
    }
}
