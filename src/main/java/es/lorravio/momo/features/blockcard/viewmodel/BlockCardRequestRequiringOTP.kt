package es.lorravio.momo.features.blockcard.viewmodel

/**
 * Class representing a request to block or cancel a card that requires OTP validation.
 *
 * Before performing a card block or cancellation, the operation must be confirmed when receiving the OTP.
 *
 * Acts as a variable to store operation context until confirmation is done.
 */
sealed class BlockCardRequestRequiringOTP {
    /**
     * Object to hold information during a card block request awaiting OTP.
     */
    data object BlockCard : BlockCardRequestRequiringOTP()

    /**
     * Object to hold information during a card cancellation request awaiting OTP.
     */
    data object CancelCard : BlockCardRequestRequiringOTP()
}
