/*
 * Turns the biometric setting on or off for HomeViewModel, keeping the stored device state and
 * _isBiometricActivated in step.
 */
package es.lorravio.momo.features.home.viewmodel

import androidx.fragment.app.FragmentActivity

import es.lorravio.momo.core.util.BiometricAuthResult
import es.lorravio.momo.core.util.log

suspend fun HomeViewModel.onBiometricAuthStateChanged(
        isActivated: Boolean,
        activity: FragmentActivity
    ) {
        // Turning off needs no authentication: the stored state and the flag drop to false at
        // once.
        if (!isActivated) {
            deviceRepository.saveBiometricState(false)
            _isBiometricActivated.value = false
            log("Updated _isBiometricActivated to: false")
            return
        }

        val authenticateResult = authenticateBiometricUseCase.invoke(activity)
        log("authenticateResult: $authenticateResult")

        if (authenticateResult is BiometricAuthResult.Success) {
            deviceRepository.saveBiometricState(true)
            _isBiometricActivated.value = true
            log("Updated _isBiometricActivated to: true")
        } else {
            log("Updated _isBiometricActivated to: false")
        }
    }
