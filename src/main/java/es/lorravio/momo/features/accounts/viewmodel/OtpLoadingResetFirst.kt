/*
 * Clears the OTP loading flag only when the caller isn't managing loading states itself.
 */
package es.lorravio.momo.features.accounts.viewmodel

internal fun AccountsViewModel.resetOtpLoadingFirst(handleLoadingStates: Boolean) {
    if (!handleLoadingStates) setOTPLoading(false)
}
