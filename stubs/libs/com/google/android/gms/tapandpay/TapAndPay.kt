// Stand-in for play-services-tapandpay's TapAndPay (Google Pay push provisioning), which no registry here serves.
package com.google.android.gms.tapandpay

import android.content.Context

/**
 * The constants and the client entry point the app uses.
 */
object TapAndPay {
    const val CARD_NETWORK_VISA = 3
    const val TOKEN_PROVIDER_VISA = 4

    const val TAP_AND_PAY_NO_ACTIVE_WALLET = 15002
    const val TAP_AND_PAY_ATTESTATION_ERROR = 15005

    const val EXTRA_ISSUER_TOKEN_ID = "extra_issuer_token_id"

    fun getClient(context: Context): TapAndPayClient = TapAndPayClient()
}
