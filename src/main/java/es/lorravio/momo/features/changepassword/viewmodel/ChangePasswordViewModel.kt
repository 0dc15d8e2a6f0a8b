/*
 * Validates the current, new and confirmation passwords, and publishes a PasswordStates value for
 * each field through read-only StateFlows. Each StateFlow is backed by a private MutableStateFlow.
 * Only when all three fields come back Valid does changePassword call the change-password use case
 * through the base class's makeApiCall. On success it stores the new password in the device
 * repository and raises passwordChangeState. On error it sets that flag to false.
 */
package es.lorravio.momo.features.changepassword.viewmodel

import dagger.hilt.android.lifecycle.HiltViewModel
import es.lorravio.momo.core.base.viewmodel.BaseLoggedViewModel
import es.lorravio.momo.core.model.Session
import es.lorravio.momo.data.repository.DeviceRepository
import es.lorravio.momo.data.usecase.ChangePasswordUseCase
import es.lorravio.momo.data.usecase.TokenRefreshUseCase
import es.lorravio.momo.features.changepassword.viewmodel.interfaces.IChangePasswordViewModel
import es.lorravio.momo.features.changepassword.viewmodel.interfaces.PasswordStates

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

@HiltViewModel
class ChangePasswordViewModel @Inject constructor(
    tokenRefreshUseCase: TokenRefreshUseCase,
    private val changePasswordUseCase: ChangePasswordUseCase,
    private val deviceRepository: DeviceRepository,
    session: Session
) : BaseLoggedViewModel(tokenRefreshUseCase, session), IChangePasswordViewModel {

    /**
     * Each field starts as Valid, so no error is shown before the first submit.
     */
    private val _currentPasswordState = MutableStateFlow<PasswordStates>(PasswordStates.Valid)
    override val currentPasswordState: StateFlow<PasswordStates> = _currentPasswordState

    private val _newPasswordState = MutableStateFlow<PasswordStates>(PasswordStates.Valid)
    override val newPasswordState: StateFlow<PasswordStates> = _newPasswordState

    private val _confirmPasswordState = MutableStateFlow<PasswordStates>(PasswordStates.Valid)
    override val confirmPasswordState: StateFlow<PasswordStates> = _confirmPasswordState

    /**
     * This flag becomes true only in the success callback of the password-change call.
     */
    private val _passwordChangeState = MutableStateFlow(false)
    override val passwordChangeState: StateFlow<Boolean> = _passwordChangeState

    private val _passwordChangeError = MutableStateFlow<String?>(null)
    override val passwordChangeError: StateFlow<String?> = _passwordChangeError

    override fun changePassword(
        currentPassword: String,
        newPassword: String,
        confirmPassword: String
    ) {
        // If any field is empty, only the empty fields are set to Empty and no call is made.
        // Fields that are not empty keep whatever state they had before. For example, current
        // "abc123" with new and confirm both empty marks only new and confirm as Empty.
        if (currentPassword.isEmpty() || newPassword.isEmpty() || confirmPassword.isEmpty()) {
            if (currentPassword.isEmpty()) {
                _currentPasswordState.value = PasswordStates.Empty
            }
            if (newPassword.isEmpty()) {
                _newPasswordState.value = PasswordStates.Empty
            }
            if (confirmPassword.isEmpty()) {
                _confirmPasswordState.value = PasswordStates.Empty
            }
        } else {
            // All three fields are validated and published before the decision, so every field
            // shows its own error at once.
            val currentPasswordState = validatePassword(currentPassword)
            val newPasswordState = validateNewPassword(newPassword, confirmPassword)
            val confirmPasswordState = validateConfirmPassword(newPassword, confirmPassword)
            _currentPasswordState.value = currentPasswordState
            _newPasswordState.value = newPasswordState
            _confirmPasswordState.value = confirmPasswordState
            if (currentPasswordState == PasswordStates.Valid &&
                newPasswordState == PasswordStates.Valid &&
                confirmPasswordState == PasswordStates.Valid
            ) {
                // The remembered password is updated before the flag is raised. Errors only reset
                // the flag; loading and error display are requested from the base class.
                makeApiCall(
                    apiCall = {
                        changePasswordUseCase.execute(
                            currentPassword,
                            newPassword,
                            confirmPassword
                        )
                    },
                    onSuccess = {
                        deviceRepository.updateUserRememberedPassword(newPassword)
                        _passwordChangeState.value = true
                    },
                    onError = {
                        _passwordChangeState.value = false
                    },
                    showLoading = true,
                    showError = true
                )
            }
        }
    }

    /**
     * The checks run in order: empty, then shorter than MIN_PASSWORD_CHARACTERS, then any
     * character other than an ASCII letter or digit. For example, "abc12" fails on length,
     * "abc12!" fails on the character set, and "abc123" is Valid.
     */
    private fun validatePassword(currentPassword: String): PasswordStates {
        return if (currentPassword.isEmpty()) {
            PasswordStates.Empty
        } else if (currentPassword.length < MIN_PASSWORD_CHARACTERS) {
            PasswordStates.InvalidFormat
        } else if (!Regex("^[a-zA-Z0-9]+$").containsMatchIn(currentPassword)) {
            PasswordStates.InvalidFormat
        } else {
            PasswordStates.Valid
        }
    }

    /**
     * The same format checks run before the match check, so a format error hides a mismatch. With
     * new "abc123" and confirm "abc124", this returns ConfirmPasswordNotMatch.
     */
    private fun validateNewPassword(newPassword: String, confirmPassword: String): PasswordStates {
        return if (newPassword.isEmpty()) {
            PasswordStates.Empty
        } else if (newPassword.length < MIN_PASSWORD_CHARACTERS) {
            PasswordStates.InvalidFormat
        } else if (!Regex("^[a-zA-Z0-9]+$").containsMatchIn(newPassword)) {
            PasswordStates.InvalidFormat
        } else if (newPassword != confirmPassword) {
            PasswordStates.ConfirmPasswordNotMatch
        } else {
            PasswordStates.Valid
        }
    }

    /**
     * This mirrors validateNewPassword, but the format checks are applied to the confirmation.
     * With new "abc" and confirm "abc123", new becomes InvalidFormat while confirm becomes
     * ConfirmPasswordNotMatch.
     */
    private fun validateConfirmPassword(
        newPassword: String,
        confirmPassword: String
    ): PasswordStates {
        return if (confirmPassword.isEmpty()) {
            PasswordStates.Empty
        } else if (confirmPassword.length < MIN_PASSWORD_CHARACTERS) {
            PasswordStates.InvalidFormat
        } else if (!Regex("^[a-zA-Z0-9]+$").containsMatchIn(confirmPassword)) {
            PasswordStates.InvalidFormat
        } else if (newPassword != confirmPassword) {
            PasswordStates.ConfirmPasswordNotMatch
        } else {
            PasswordStates.Valid
        }
    }

    companion object {
        /**
         * All three validators share this minimum, so a password of exactly 6 characters passes
         * the length check.
         */
        const val MIN_PASSWORD_CHARACTERS = 6
    }
}
