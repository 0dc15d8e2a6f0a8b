/*
 * Loads an account's movements by passing its idWallet to getAccountMovementsUseCase and returning
 * that Result as is.
 */
package es.lorravio.momo.features.home.viewmodel

import es.lorravio.momo.data.model.response.AccountResponseDTO
import es.lorravio.momo.data.model.response.AccountsTransactionsDTO

suspend fun HomeViewModel.fetchAccountsTransactions(
    account: AccountResponseDTO
): Result<AccountsTransactionsDTO> = getAccountMovementsUseCase.execute(account.idWallet)
