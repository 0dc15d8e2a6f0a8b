// Stand-in for play-services-tapandpay's issuer.TokenInfo: one token held by the stand-in wallet.
package com.google.android.gms.tapandpay.issuer

class TokenInfo internal constructor(
    val issuerTokenId: String,
    val fpanLastFour: String?,
    val network: Int,
    val tokenServiceProvider: Int
)
