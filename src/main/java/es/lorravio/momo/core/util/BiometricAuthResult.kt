/*
 * A closed set of outcomes for biometric checks and prompts; only Error carries data, a message
 * string, and the other cases are singletons.
 */
package es.lorravio.momo.core.util

sealed class BiometricAuthResult {
    object Success : BiometricAuthResult()
    object BiometricNotEnrolled : BiometricAuthResult()
    object BiometricUnavailable : BiometricAuthResult()
    object BiometricAvailable : BiometricAuthResult()
    data class Error(val message: String) : BiometricAuthResult()
}
