/*
 * Wraps the AndroidX biometric API. checkBiometricStatus maps BiometricManager's strong-biometric
 * status codes to BiometricAuthResult, createPromptInfo builds a prompt with fixed Spanish text
 * and a password fallback button, and createBiometricPrompt routes the prompt's callbacks to
 * caller lambdas. The prompt and its info are built separately, and authentication starts only
 * when a caller passes the info to the prompt's authenticate().
 */
package es.lorravio.momo.core.util

import android.content.Context
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

object BiometricPromptUtils {
    fun checkBiometricStatus(context: Context): BiometricAuthResult {
        val biometricManager = BiometricManager.from(context)

        // Only BIOMETRIC_STRONG is queried, so a device with only weaker biometrics does not
        // return BIOMETRIC_SUCCESS here. Any code not listed below becomes Error, with the numeric
        // status in its message.
        return when (val status = biometricManager.canAuthenticate(
            BiometricManager.Authenticators.BIOMETRIC_STRONG
        )) {
            BiometricManager.BIOMETRIC_SUCCESS -> BiometricAuthResult.BiometricAvailable
            BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED -> BiometricAuthResult.BiometricNotEnrolled
            BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE,
            BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE -> BiometricAuthResult.BiometricUnavailable

            else -> BiometricAuthResult.Error("Estado desconocido: $status")
        }
    }

    /**
     * The negative button text is required here because device credentials are not allowed as a
     * fallback; the builder rejects a prompt that has neither.
     */
    fun createPromptInfo(): BiometricPrompt.PromptInfo =
        BiometricPrompt.PromptInfo.Builder()
            .setTitle("Autenticación biométrica")
            .setSubtitle("Inicia sesión usando tu huella dactilar o rostro")
            .setNegativeButtonText("Usar contraseña")
            .build()

    fun createBiometricPrompt(
        activity: FragmentActivity,
        onSuccess: () -> Unit,
        onError: (String) -> Unit,
        onFailure: () -> Unit
    ): BiometricPrompt {
        // The main executor runs all three callbacks on the UI thread, so the lambdas can update
        // views directly.
        val executor = ContextCompat.getMainExecutor(activity)

        return BiometricPrompt(activity, executor, object : BiometricPrompt.AuthenticationCallback() {
            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                super.onAuthenticationSucceeded(result)
            onSuccess()
            }

            // This is terminal and also fires when the user taps the negative button, so "Usar
            // contraseña" reaches onError with its error code.
            override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                super.onAuthenticationError(errorCode, errString)
            onError("Error $errorCode: $errString")
            }

            // A rejected biometric attempt that leaves the prompt open for another try, unlike
            // onAuthenticationError.
            override fun onAuthenticationFailed() {
                super.onAuthenticationFailed()
            onFailure()
            }
        })
    }
}
