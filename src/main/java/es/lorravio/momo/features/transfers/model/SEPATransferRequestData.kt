/*
 * Carries one SEPA transfer request: importe, originAccount, concepto and the destination account
 * and name.
 */
package es.lorravio.momo.features.transfers.model

import es.lorravio.momo.features.accounts.model.AccountBasicInfo

/**
 * The three flags default to false when omitted.
 */
data class SEPATransferRequestData(
    val importe: Double,
    val originAccount: AccountBasicInfo,
    val concepto: String,
    val cuentaDestino: String,
    val nombreDestino: String,
    val isInternal: Boolean = false,
    val isImmediate: Boolean = false,
    val priority: Boolean = false
)
