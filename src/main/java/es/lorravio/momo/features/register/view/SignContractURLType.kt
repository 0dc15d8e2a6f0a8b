/*
 * Names which contract-signing flow applies: a new account, a new card for a given wallet, or
 * none.
 */
package es.lorravio.momo.features.register.view

sealed class SignContractURLType {
    object NewAccount : SignContractURLType()
    data class NewCard(val walletId: String) : SignContractURLType()
    object None : SignContractURLType()
}
