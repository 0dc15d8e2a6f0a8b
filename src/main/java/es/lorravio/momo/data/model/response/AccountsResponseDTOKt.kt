/*
 * Turns an account DTO into the home screen's HomeAccount; JvmName fixes the Java-visible class
 * name for these top-level functions.
 */
@file:JvmName("AccountsResponseDTOKt")

package es.lorravio.momo.data.model.response

import es.lorravio.momo.features.home.model.HomeAccount

fun AccountResponseDTO.toHomeAccount(): HomeAccount {
    // Null alias, ibanEde and codigoBicIbanEde become empty strings, and movements always starts
    // empty here.
    return HomeAccount(
        id = idWallet,
        accountName = alias ?: "",
        availableBalance = saldoDisponible,
        realBalance = saldoReal,
        sitCuenta = sitCuenta,
        tipoCuenta = tipoCuenta,
        iban = ibanEde ?: "",
        codigoBicIbanEde = codigoBicIbanEde ?: "",
        divisa = divisa,
        movements = emptyList()
    )
}
