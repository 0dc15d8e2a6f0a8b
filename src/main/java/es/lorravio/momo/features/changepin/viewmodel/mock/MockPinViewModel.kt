/*
 * Supplies fixed change-PIN view-model state with no logic behind it: every field check reports
 * Valid, no change has happened, and loading is off. The screen can read these flows as it would a
 * real view model.
 */
package es.lorravio.momo.features.changepin.viewmodel.mock

import es.lorravio.momo.features.changepin.viewmodel.interfaces.IChangePinViewModel
import es.lorravio.momo.features.changepin.viewmodel.interfaces.PinStates
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class MockPinViewModel : IChangePinViewModel {

    override fun changePin(
        password: String,
        currentPin: String,
        newPin: String,
        confirmPin: String
    ) {
        TODO("Not yet implemented")
    }

    /**
     * Each read of these getters builds a new flow, so a collector sees only this starting value
     * and nothing is ever emitted later.
     */
    override val passwordState: StateFlow<PinStates> get() = MutableStateFlow(PinStates.Valid)

    override val currentPinState: StateFlow<PinStates> get() = MutableStateFlow(PinStates.Valid)

    override val newPinState: StateFlow<PinStates> get() = MutableStateFlow(PinStates.Valid)

    override val confirmPinState: StateFlow<PinStates> get() = MutableStateFlow(PinStates.Valid)

    override val pinChangeState: StateFlow<Boolean> get() = MutableStateFlow(false)

    override val pinChangeError: StateFlow<String> get() = MutableStateFlow("")

    override val loadingState: StateFlow<Boolean> get() = MutableStateFlow(false)
}
