/*
 * Fixed implementation of the change-password contract that reports every field it exposes as
 * Valid and loading as false, and ignores submissions, so a screen can be drawn without real
 * validation.
 */
package es.lorravio.momo.features.changepassword.viewmodel.mock

import es.lorravio.momo.features.changepassword.viewmodel.interfaces.IChangePasswordViewModel
import es.lorravio.momo.features.changepassword.viewmodel.interfaces.PasswordStates
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class MockPasswordViewModel: IChangePasswordViewModel {
    /**
     * Each read builds a new flow, so collectors all see the same constant value but never share
     * one instance that could be updated.
     */
    override val currentPasswordState: StateFlow<PasswordStates>
        get() = MutableStateFlow(PasswordStates.Valid)

    override val newPasswordState: StateFlow<PasswordStates>
        get() = MutableStateFlow(PasswordStates.Valid)

    override val confirmPasswordState: StateFlow<PasswordStates>
        get() = MutableStateFlow(PasswordStates.Valid)
    override val passwordChangeState: StateFlow<Boolean>
        get() = TODO("Not yet implemented")
    override val passwordChangeError: StateFlow<String>
        get() = TODO("Not yet implemented")
    override val loadingState: StateFlow<Boolean>
        get() = MutableStateFlow(false)

    /**
     * Does nothing, so no exposed flow changes after a submission.
     */
    override fun changePassword(
        currentPassword: String,
        newPassword: String,
        confirmPassword: String
    ) {

    }

}
