/*
 * Calls model.setOTPLoading(false) only when handleLoadingStates is false; when it is true the
 * flag is left as it is.
 */
package es.lorravio.momo.features.home.viewmodel

fun resetOtpLoading(handleLoadingStates: Boolean, model: HomeViewModel) {
    if (!handleLoadingStates) {
        model.setOTPLoading(false)
    }
}
