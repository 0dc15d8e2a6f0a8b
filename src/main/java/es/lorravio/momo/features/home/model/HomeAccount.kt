/*
 * Holds one account's balances and identifiers. Only movements is a mutable, nullable var, so it
 * can be replaced after construction.
 */
package es.lorravio.momo.features.home.model

data class HomeAccount(
    val id: String,
    val accountName: String,
    val availableBalance: Double,
    val realBalance: Double,
    val sitCuenta: String,
    val divisa: String,
    val tipoCuenta: String,
    val iban: String,
    val codigoBicIbanEde: String,
    var movements: List<HomeMovement>?
)
