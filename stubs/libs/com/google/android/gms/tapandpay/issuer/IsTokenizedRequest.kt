// Stand-in for play-services-tapandpay's issuer.IsTokenizedRequest: which card to look for in the wallet.
package com.google.android.gms.tapandpay.issuer

/**
 * Holds the last digits, network and provider that isTokenized matches against stored tokens.
 */
class IsTokenizedRequest private constructor(
    val identifier: String?,
    val network: Int,
    val tokenServiceProvider: Int
) {
    class Builder {
        private var identifier: String? = null
        private var network = 0
        private var tokenServiceProvider = 0

        fun setIdentifier(identifier: String?) = apply { this.identifier = identifier }
        fun setNetwork(network: Int) = apply { this.network = network }
        fun setTokenServiceProvider(tokenServiceProvider: Int) = apply { this.tokenServiceProvider = tokenServiceProvider }
        fun build() = IsTokenizedRequest(identifier, network, tokenServiceProvider)
    }
}
