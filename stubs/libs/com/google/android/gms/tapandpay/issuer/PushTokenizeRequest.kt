// Stand-in for play-services-tapandpay's issuer.PushTokenizeRequest: the card to add to the wallet.
package com.google.android.gms.tapandpay.issuer

/**
 * pushTokenize reads only lastDigits, network and tokenServiceProvider from this request; unset
 * builder fields stay null or 0.
 */
class PushTokenizeRequest private constructor(
    val opaquePaymentCard: ByteArray?,
    val network: Int,
    val tokenServiceProvider: Int,
    val displayName: String?,
    val lastDigits: String?,
    val userAddress: UserAddress?
) {
    class Builder {
        private var opaquePaymentCard: ByteArray? = null
        private var network = 0
        private var tokenServiceProvider = 0
        private var displayName: String? = null
        private var lastDigits: String? = null
        private var userAddress: UserAddress? = null

        fun setOpaquePaymentCard(opaquePaymentCard: ByteArray?) = apply { this.opaquePaymentCard = opaquePaymentCard }
        fun setNetwork(network: Int) = apply { this.network = network }
        fun setTokenServiceProvider(tokenServiceProvider: Int) = apply { this.tokenServiceProvider = tokenServiceProvider }
        fun setDisplayName(displayName: String?) = apply { this.displayName = displayName }
        fun setLastDigits(lastDigits: String?) = apply { this.lastDigits = lastDigits }
        fun setUserAddress(userAddress: UserAddress?) = apply { this.userAddress = userAddress }
        fun build() = PushTokenizeRequest(opaquePaymentCard, network, tokenServiceProvider, displayName, lastDigits, userAddress)
    }
}
