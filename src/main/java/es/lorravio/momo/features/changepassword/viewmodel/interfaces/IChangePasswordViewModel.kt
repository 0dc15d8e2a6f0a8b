/*
 * Contract between a change-password screen and its view model: the screen observes per-field
 * validation, the outcome, error text and loading flows, and submits all three fields through
 * changePassword.
 */
package es.lorravio.momo.features.changepassword.viewmodel.interfaces

import kotlinx.coroutines.flow.StateFlow

interface IChangePasswordViewModel {
    val currentPasswordState: StateFlow<PasswordStates>
    val newPasswordState: StateFlow<PasswordStates>
    val confirmPasswordState: StateFlow<PasswordStates>
    val passwordChangeState: StateFlow<Boolean>
    val passwordChangeError: StateFlow<String?>
    val loadingState: StateFlow<Boolean>
    fun changePassword(currentPassword: String, newPassword: String, confirmPassword: String)
}
