@file:JvmName("AccountsResponseDTOKt")

package es.lorravio.momo.data.model.response

import es.lorravio.momo.features.home.model.HomeAccount

/**
 * A null alias, IBAN or BIC becomes an empty string. Movements always start as an empty list here.
 */
fun AccountResponseDTO.toHomeAccount(): HomeAccount {
    return HomeAccount(
        idWallet = idWallet,
        alias = alias ?: "",
        saldoDisponible = saldoDisponible,
        saldoReal = saldoReal,
        sitCuenta = sitCuenta,
        tipoCuenta = tipoCuenta,
        ibanEde = ibanEde ?: "",
        codigoBicIbanEde = codigoBicIbanEde ?: "",
        divisa = divisa,
        movements = emptyList()
    )
}
