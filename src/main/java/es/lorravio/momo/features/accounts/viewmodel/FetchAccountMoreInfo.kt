/*
 * Fetches extra details for currentAccountId through the use case with the fixed code "IB", and
 * any failure arrives inside the Result.
 */
package es.lorravio.momo.features.accounts.viewmodel

import es.lorravio.momo.data.model.response.GetAccountResponseDTO

internal suspend fun AccountsViewModel.fetchAccountMoreInfo(): Result<GetAccountResponseDTO> {
    return getAccountMoreInfoUseCase.execute(currentAccountId, "IB")
}
