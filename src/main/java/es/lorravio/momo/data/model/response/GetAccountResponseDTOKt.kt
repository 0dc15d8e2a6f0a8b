@file:JvmName("GetAccountResponseDTOKt")

package es.lorravio.momo.data.model.response

import es.lorravio.momo.features.home.model.HomeAccount

/**
 * Returns null rather than throwing if building HomeAccount fails. Null alias, IBAN and BIC become
 * empty strings, and movements start empty.
 */
fun GetAccountResponseDTO.Datos.toHomeAccount(): HomeAccount? {
    return try {
        HomeAccount(
                idWallet = this.idWallet,
                alias = this.alias ?: "",
                saldoDisponible = this.saldoDisponible,
                saldoReal = this.saldoReal,
                sitCuenta = this.sitCuenta,
                divisa = this.divisa,
                tipoCuenta = this.tipoCuenta,
                ibanEde = this.ibanEde ?: "",
                codigoBicIbanEde = this.codigoBicIbanEde ?: "",
                movimientos = emptyList(),
        )
    } catch (e: Exception) {
        null
    }
}
