// Stand-in for play-services-tapandpay's TapAndPayClient: a device wallet kept in memory for the process.
package com.google.android.gms.tapandpay

import android.app.Activity
import android.content.Intent

import com.google.android.gms.tapandpay.issuer.IsTokenizedRequest
import com.google.android.gms.tapandpay.issuer.PushTokenizeRequest
import com.google.android.gms.tapandpay.issuer.TokenInfo
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

/**
 * The wallet exists from the start. Each pushTokenize adds a token for the card it names; later
 * isTokenized and listTokens report it.
 */
class TapAndPayClient internal constructor() {

    val activeWalletId: Task<String>
        get() = Tasks.forResult(WALLET_ID)

    val environment: Task<String>
        get() = Tasks.forResult("PROD")

    val stableHardwareId: Task<String>
        get() = Tasks.forResult(STABLE_HARDWARE_ID)

    /**
     * The wallet already exists, so there is nothing to create.
     */
    fun createWallet(activity: Activity, requestCode: Int) {
    }

    /**
     * Records the token and, like the real client, starts the provisioning screen for a result
     * with [requestCode]; its intent carries the new token's id in EXTRA_ISSUER_TOKEN_ID.
     */
    fun pushTokenize(activity: Activity, request: PushTokenizeRequest, requestCode: Int) {
        val token = synchronized(tokens) {
            TokenInfo(
                issuerTokenId = "token-${tokens.size + 1}",
                fpanLastFour = request.lastDigits,
                network = request.network,
                tokenServiceProvider = request.tokenServiceProvider
            ).also { tokens.add(it) }
        }
        activity.startActivityForResult(
            Intent(ACTION_PUSH_TOKENIZE).putExtra(TapAndPay.EXTRA_ISSUER_TOKEN_ID, token.issuerTokenId),
            requestCode
        )
    }

    fun isTokenized(request: IsTokenizedRequest): Task<Boolean> = Tasks.forResult(
        synchronized(tokens) {
            tokens.any {
                it.fpanLastFour == request.identifier &&
                    it.network == request.network &&
                    it.tokenServiceProvider == request.tokenServiceProvider
            }
        }
    )

    fun listTokens(): Task<List<TokenInfo>> = Tasks.forResult(synchronized(tokens) { tokens.toList() })

    companion object {
        const val ACTION_PUSH_TOKENIZE = "com.google.android.gms.tapandpay.PUSH_TOKENIZE"
        private const val WALLET_ID = "stand-in-wallet"
        private const val STABLE_HARDWARE_ID = "stand-in-hardware-id"

        /**
         * The device's wallet outlives any one client, as it does on a device.
         */
        private val tokens = mutableListOf<TokenInfo>()
    }
}
