/*
 * Contract for the change-PIN screen: read-only per-field states, loading, result and error flows,
 * all updated by calling changePin with the raw input values.
 */
package es.lorravio.momo.features.changepin.viewmodel.interfaces

import kotlinx.coroutines.flow.StateFlow

interface IChangePinViewModel {

    val passwordState: StateFlow<PinStates>
    val currentPinState: StateFlow<PinStates>
    val newPinState: StateFlow<PinStates>
    val confirmPinState: StateFlow<PinStates>
    val loadingState: StateFlow<Boolean>
    val pinChangeState: StateFlow<Boolean>
    val pinChangeError: StateFlow<String?>

    fun changePin(password: String, currentPin: String, newPin: String, confirmPin: String)
}
