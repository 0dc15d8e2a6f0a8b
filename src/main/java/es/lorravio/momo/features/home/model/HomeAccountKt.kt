/*
 * Maps a HomeAccount onto AccountBasicInfo field by field. Because the file is named
 * HomeAccountKt.kt, @file:JvmName makes Java callers use HomeAccountKt instead of the default
 * HomeAccountKtKt.
 */
@file:JvmName("HomeAccountKt")

package es.lorravio.momo.features.home.model

import es.lorravio.momo.features.accounts.model.AccountBasicInfo

/**
 * Extension function to convert HomeAccount to AccountBasicInfo
 */
fun HomeAccount.asAccountBasicInfo(): AccountBasicInfo {
    // Some fields are renamed: id becomes accountId, tipoCuenta becomes accountType and
    // accountName becomes accountAlias. movements is not carried over.
    return AccountBasicInfo(
        accountId = this.id,
        accountIban = this.iban,
        accountType = this.tipoCuenta,
        realBalance = this.realBalance,
        sitCuenta = this.sitCuenta,
        availableBalance = this.availableBalance,
        divisa = this.divisa,
        accountAlias = this.accountName,
        codigoBicIbanEde = this.codigoBicIbanEde
    )
}
