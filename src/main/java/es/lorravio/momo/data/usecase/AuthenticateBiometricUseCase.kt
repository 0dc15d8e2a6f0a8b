/*
 * Asks BiometricRepository to authenticate against the given activity and returns its
 * BiometricAuthResult unchanged.
 */
package es.lorravio.momo.data.usecase

import androidx.fragment.app.FragmentActivity
import es.lorravio.momo.core.util.BiometricAuthResult
import es.lorravio.momo.data.repository.biometric.BiometricRepository
import javax.inject.Inject

class AuthenticateBiometricUseCase @Inject constructor(
    private val biometricRepository: BiometricRepository
) {
    /**
     * The invoke operator lets callers write useCase(activity); with no try here, any exception
     * from the repository propagates to the caller.
     */
    suspend operator fun invoke(activity: FragmentActivity): BiometricAuthResult {
        return biometricRepository.authenticate(activity)
    }
}
