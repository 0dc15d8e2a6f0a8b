/*
 * Maps the account record to the home screen's account model, yielding null instead of throwing
 * when construction fails.
 */
@file:JvmName("GetAccountResponseDTOKt")

package es.lorravio.momo.data.model.response

import es.lorravio.momo.features.home.model.HomeAccount

fun GetAccountResponseDTO.Datos.toHomeAccount(): HomeAccount? {
    return try {
        // Movements always start as an empty list here.
        HomeAccount(
                id = this.idWallet,
                accountName = this.alias ?: "",
                availableBalance = this.saldoDisponible,
                realBalance = this.saldoReal,
                sitCuenta = this.sitCuenta,
                divisa = this.divisa,
                tipoCuenta = this.tipoCuenta,
                iban = this.ibanEde ?: "",
                codigoBicIbanEde = this.codigoBicIbanEde ?: "",
                movements = emptyList(),
        )
    } catch (e: Exception) {
        // Any exception is swallowed, so callers must handle null.
        null
    }
}
