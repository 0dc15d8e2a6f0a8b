/*
 * Validates the four inputs of a change-PIN form and, once they pass, submits them through the
 * change-PIN use case. changePin first marks any empty fields, then runs the per-field checks,
 * publishes each result to its own StateFlow, and starts the API call only when every PIN check is
 * Valid. The private mutable flows are written only inside this class and are exposed read-only
 * through the interface properties. The outcome of the call ends up in pinChangeState.
 */
package es.lorravio.momo.features.changepin.viewmodel

import dagger.hilt.android.lifecycle.HiltViewModel
import es.lorravio.momo.core.base.viewmodel.BaseLoggedViewModel
import es.lorravio.momo.core.model.Session
import es.lorravio.momo.core.util.log
import es.lorravio.momo.data.usecase.ChangePinUseCase
import es.lorravio.momo.data.usecase.TokenRefreshUseCase
import es.lorravio.momo.features.changepin.viewmodel.interfaces.IChangePinViewModel
import es.lorravio.momo.features.changepin.viewmodel.interfaces.PinStates
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

@HiltViewModel
class ChangePinViewModel @Inject constructor(
    tokenRefreshUseCase: TokenRefreshUseCase,
    private val changePinUseCase: ChangePinUseCase,
    session: Session
) : BaseLoggedViewModel(tokenRefreshUseCase, session), IChangePinViewModel {

    /**
     * Each input has its own state so the form can show errors per field; all start as Valid, so
     * nothing is flagged before the first submit.
     */
    private val _passwordState: MutableStateFlow<PinStates> = MutableStateFlow(PinStates.Valid)
    private val _currentPinState: MutableStateFlow<PinStates> = MutableStateFlow(PinStates.Valid)
    private val _newPinState: MutableStateFlow<PinStates> = MutableStateFlow(PinStates.Valid)
    private val _confirmPinState: MutableStateFlow<PinStates> = MutableStateFlow(PinStates.Valid)
    /**
     * Set to true by a successful change and to false by a failed one; it stays false until a call
     * completes.
     */
    private val _pinChangeState: MutableStateFlow<Boolean> = MutableStateFlow(false)
    private val _pinChangeError: MutableStateFlow<String?> = MutableStateFlow(null)

    override val passwordState: StateFlow<PinStates>
        get() = _passwordState

    override val currentPinState: StateFlow<PinStates>
        get() = _currentPinState

    override val newPinState: StateFlow<PinStates>
        get() = _newPinState

    override val confirmPinState: StateFlow<PinStates>
        get() = _confirmPinState

    override val pinChangeState: StateFlow<Boolean>
        get() = _pinChangeState

    override val pinChangeError: StateFlow<String?>
        get() = _pinChangeError

    override fun changePin(password: String, currentPin: String, newPin: String, confirmPin: String) {
        // Any empty field stops here with no API call. Only the empty fields are set to Empty, and
        // the others keep the state from the previous submit.
        if (password.isEmpty() || currentPin.isEmpty() || newPin.isEmpty() || confirmPin.isEmpty()) {
            if (password.isEmpty()) _passwordState.value = PinStates.Empty
            if (currentPin.isEmpty()) _currentPinState.value = PinStates.Empty
            if (newPin.isEmpty()) _newPinState.value = PinStates.Empty
            if (confirmPin.isEmpty()) _confirmPinState.value = PinStates.Empty
            return
        }
        // currentPin is non-empty at this point, so validatePin yields Valid, and the password is
        // not checked beyond being non-empty.
        val currentPinState = validatePin(currentPin)
        val newPinState = validateNewPin(newPin, confirmPin)
        val confirmPinState = validateConfirmPin(newPin, confirmPin)
        val passwordState = PinStates.Valid

        // All four states are published together, so a field that was fixed since the last submit
        // is reset to Valid.
        _passwordState.value = passwordState
        _currentPinState.value = currentPinState
        _newPinState.value = newPinState
        _confirmPinState.value = confirmPinState

        if (currentPinState == PinStates.Valid
            && newPinState == PinStates.Valid
            && confirmPinState == PinStates.Valid
        ) {
            log("changePin: pins validated")
            // Loading and error display are handed to the base class through the two flags.
            makeApiCall(
                apiCall = { changePinUseCase.execute(password, currentPin, newPin, confirmPin) },
                onSuccess = { _pinChangeState.value = true },
                onError = { _pinChangeState.value = false },
                showLoading = true,
                showError = true
            )
        }
    }

    private fun validatePin(pin: String): PinStates {
        if (pin.isEmpty()) return PinStates.Empty
        return PinStates.Valid
    }

    /**
     * Checks run in the order empty, length, characters, match, so the first failing rule decides
     * the result. For example, "12-4" gives InvalidFormat whatever confirmPin is, while "12a4"
     * against "1234" gives ConfirmPinNotMatch.
     */
    private fun validateNewPin(newPin: String, confirmPin: String): PinStates {
        if (newPin.isEmpty()) return PinStates.Empty
        if (newPin.length != 4) return PinStates.InvalidFormat
        // The pattern is anchored at both ends, so containsMatchIn must match the whole string:
        // only ASCII letters and digits pass.
        val regex = "^[a-zA-Z0-9]+\$".toRegex()
        if(!regex.containsMatchIn(newPin)) return PinStates.InvalidFormat
        if (newPin != confirmPin) return PinStates.ConfirmPinNotMatch
        return PinStates.Valid
    }

    /**
     * Mirrors validateNewPin from the confirmation side, so a mismatch between two well-formed
     * PINs marks both fields ConfirmPinNotMatch.
     */
    private fun validateConfirmPin(newPin: String, confirmPin: String): PinStates {
        if (confirmPin.isEmpty()) return PinStates.Empty
        if (confirmPin.length != 4) return PinStates.InvalidFormat
        val regex = "^[a-zA-Z0-9]+\$".toRegex()
        if(!regex.containsMatchIn(confirmPin)) return PinStates.InvalidFormat
        if (newPin != confirmPin) return PinStates.ConfirmPinNotMatch
        return PinStates.Valid
    }
}
