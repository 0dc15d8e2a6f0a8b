/*
 * Abstracts checking device biometric support and running a biometric prompt, both reporting a
 * BiometricAuthResult.
 */
package es.lorravio.momo.data.repository.biometric

import androidx.fragment.app.FragmentActivity

import es.lorravio.momo.core.util.BiometricAuthResult

interface BiometricRepository {
    suspend fun isBiometricAvailable(): BiometricAuthResult
    suspend fun authenticate(activity: FragmentActivity): BiometricAuthResult
}
