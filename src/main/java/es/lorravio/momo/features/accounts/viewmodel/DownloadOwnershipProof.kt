/*
 * Passes downloaded ownership-proof bytes to saveDocument with false as the flag that movement
 * proofs set to true.
 */
package es.lorravio.momo.features.accounts.viewmodel

import es.lorravio.momo.features.accounts.model.AccountBasicInfo

internal suspend fun AccountsViewModel.saveOwnershipProof(
    responseByteArray: ByteArray,
    account: AccountBasicInfo?
) {
    // A null account or a null IBAN falls back to currentAccountId.
    val fileName = "${account?.accountIban ?: currentAccountId}_justificante_titularidad"
    saveDocument(responseByteArray, fileName, false)
}
