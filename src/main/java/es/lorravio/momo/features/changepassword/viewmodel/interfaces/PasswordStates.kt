/*
 * Closed set of validation outcomes for a single password field, as published by the view model's
 * per-field flows.
 */
package es.lorravio.momo.features.changepassword.viewmodel.interfaces

sealed class PasswordStates {
    object Empty : PasswordStates()
    object Valid : PasswordStates()
    object InvalidFormat : PasswordStates()
    object ConfirmPasswordNotMatch : PasswordStates()
    object Error : PasswordStates()
}
