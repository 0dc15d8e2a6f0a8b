/*
 * Fetches the customer through getCustomerUseCase and returns its Result unchanged.
 */
package es.lorravio.momo.features.register.viewmodel

import es.lorravio.momo.data.model.response.CustomerResponseDTO

suspend fun RegisterViewModel.checkEmailValidation(): Result<CustomerResponseDTO> {
    return getCustomerUseCase.execute()
}
