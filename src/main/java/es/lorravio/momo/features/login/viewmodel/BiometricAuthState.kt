package es.lorravio.momo.features.login.viewmodel

/**
 * State of a biometric login attempt, as LoginViewModel.authenticateWithBiometric reports it.
 */
sealed class BiometricAuthState {
    object Idle : BiometricAuthState()
    object Loading : BiometricAuthState()
    object Success : BiometricAuthState()
    data class Failure(val message: String) : BiometricAuthState()
}
