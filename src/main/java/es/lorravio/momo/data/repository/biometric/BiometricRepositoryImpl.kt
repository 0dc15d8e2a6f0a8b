/*
 * Turns the callback-style BiometricPromptUtils API into suspending calls. Both methods first read
 * the device status with checkBiometricStatus. Only when biometrics are available does
 * authenticate build and show a prompt, then wait for its success or error callback. Every other
 * status resumes at once with that status. A local flag ensures each call resumes its continuation
 * once.
 */
package es.lorravio.momo.data.repository.biometric

import android.content.Context

import androidx.fragment.app.FragmentActivity

import es.lorravio.momo.core.util.BiometricAuthResult
import es.lorravio.momo.core.util.BiometricPromptUtils

import javax.inject.Inject

import kotlin.coroutines.resume

import kotlinx.coroutines.suspendCancellableCoroutine

class BiometricRepositoryImpl @Inject constructor(
    private val context: Context
) : BiometricRepository {

    override suspend fun isBiometricAvailable(): BiometricAuthResult {
        // The status check runs synchronously, so the continuation is resumed inside the block and
        // the call returns without waiting on any callback.
        return suspendCancellableCoroutine { continuation ->
            val status = BiometricPromptUtils.checkBiometricStatus(context)
            continuation.resume(status)
        }
    }

    override suspend fun authenticate(activity: FragmentActivity): BiometricAuthResult {
        return suspendCancellableCoroutine { continuation ->
            var isResumed = false

            when (val status = BiometricPromptUtils.checkBiometricStatus(context)) {
                is BiometricAuthResult.BiometricAvailable -> {
                    val biometricPrompt = BiometricPromptUtils.createBiometricPrompt(
                        activity = activity,
                        onSuccess = {
                            if (!isResumed) {
                                isResumed = true
                                continuation.resume(BiometricAuthResult.Success)
                            }
                        },
                        onError = { error ->
                            if (!isResumed) {
                                isResumed = true
                                // The prompt's error is turned into text with an "Error: " prefix,
                                // so callers get a message rather than the original error value.
                                continuation.resume(BiometricAuthResult.Error("Error: $error"))
                            }
                        },
                        // A rejected attempt leaves the prompt open for another try; only success or
                        // error ends the authentication.
                        onFailure = {}
                    )

                    val promptInfo = BiometricPromptUtils.createPromptInfo()
                    // Nothing resumes here; the coroutine stays suspended until one of the
                    // callbacks above fires.
                    biometricPrompt.authenticate(promptInfo)
                }
                is BiometricAuthResult.BiometricNotEnrolled -> {
                    if (!isResumed) {
                        isResumed = true
                        continuation.resume(BiometricAuthResult.BiometricNotEnrolled)
                    }
                }
                is BiometricAuthResult.BiometricUnavailable -> {
                    if (!isResumed) {
                        isResumed = true
                        continuation.resume(BiometricAuthResult.BiometricUnavailable)
                    }
                }
                is BiometricAuthResult.Error -> {
                    if (!isResumed) {
                        isResumed = true
                        // Reuses the status object, so its error details pass through unchanged.
                        continuation.resume(status)
                    }
                }
                is BiometricAuthResult.Success -> {
                    if (!isResumed) {
                        isResumed = true
                        continuation.resume(BiometricAuthResult.Success)
                    }
                }
            }
        }
    }
}
