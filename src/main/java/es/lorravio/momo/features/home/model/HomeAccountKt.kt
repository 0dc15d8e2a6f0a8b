@file:JvmName("HomeAccountKt")

package es.lorravio.momo.features.home.model

import es.lorravio.momo.features.accounts.model.AccountBasicInfo

/**
 * Extension function to convert HomeAccount to AccountBasicInfo
 */
fun HomeAccount.asAccountBasicInfo(): AccountBasicInfo {
    // Every field is passed by name except movements, which this conversion drops, so the result
    // carries no movement list.
    return AccountBasicInfo(
        id = this.id,
        iban = this.iban,
        tipoCuenta = this.tipoCuenta,
        realBalance = this.realBalance,
        sitCuenta = this.sitCuenta,
        availableBalance = this.availableBalance,
        divisa = this.divisa,
        accountName = this.accountName,
        codigoBicIbanEde = this.codigoBicIbanEde
    )
}
