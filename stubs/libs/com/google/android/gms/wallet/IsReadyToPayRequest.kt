// Stand-in for play-services-wallet's IsReadyToPayRequest: the Google Pay readiness query, kept as its JSON.
package com.google.android.gms.wallet

class IsReadyToPayRequest private constructor(val json: String) {
    companion object {
        @JvmStatic
        fun fromJson(json: String) = IsReadyToPayRequest(json)
    }
}
