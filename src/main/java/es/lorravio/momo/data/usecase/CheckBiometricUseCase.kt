/*
 * Asks BiometricRepository whether biometrics are available and returns its BiometricAuthResult
 * unchanged, called as useCase() through the invoke operator.
 */
package es.lorravio.momo.data.usecase

import es.lorravio.momo.core.util.BiometricAuthResult
import es.lorravio.momo.data.repository.biometric.BiometricRepository
import javax.inject.Inject

class CheckBiometricUseCase @Inject constructor(
    private val biometricRepository: BiometricRepository
) {
    suspend operator fun invoke(): BiometricAuthResult {
        return biometricRepository.isBiometricAvailable()
    }
}
