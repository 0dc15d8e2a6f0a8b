/*
 * Turns OTP loading off only when the caller isn't handling loading states.
 */
package es.lorravio.momo.features.cards.viewmodel

private suspend fun CardsViewModel.resetOtpLoadingOnCardDetailEditAlias(handleLoadingStates: Boolean) {
    if (!handleLoadingStates) {
        setOTPLoading(false)
    }
}
