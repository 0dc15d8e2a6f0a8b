package es.lorravio.momo.features.transfers.viewmodel

import androidx.compose.runtime.Immutable

/**
 * Class escaping the OTP challenges.
 * This class allows the application to differenciate
 * the type of operation the user was at.
 */
@Immutable
sealed class TransfersViewModelRequestRequiringOTP {
    /** @see TransfersViewModelRequestRequiringOTP *//** Current OTP was requested to confirm beneficiary creation. */
    @Immutable
    data object ConfirmBeneficiary : TransfersViewModelRequestRequiringOTP()

    /** @see TransfersViewModelRequestRequiringOTP *//** Current OTP was requested to confirm transfer creation. */
    @Immutable
    data object ConfirmTransfer : TransfersViewModelRequestRequiringOTP()
}
