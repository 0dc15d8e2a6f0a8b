/*
 * Ends OTP loading unless the caller manages loading states itself.
 */
package es.lorravio.momo.features.home.viewmodel

fun HomeViewModel.finishCardActivateLoading(
        handleLoadingStates: Boolean
    ) {
    if (!handleLoadingStates) {
        setOTPLoading(false)
    }
}
