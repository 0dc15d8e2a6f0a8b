/*
 * Feeds session customer data into HomeViewModel's profile state: each non-null customer is mapped
 * with toProfileInfo and written to _profileInfo, replacing the previous profile.
 */
package es.lorravio.momo.features.home.viewmodel

import es.lorravio.momo.core.util.logError
import es.lorravio.momo.data.model.response.CustomerResponseDTO
import es.lorravio.momo.data.model.response.toProfileInfo

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class ObserveSessionDataCollector(
    private val scope: CoroutineScope,
    private val viewModel: HomeViewModel
) : FlowCollector<CustomerResponseDTO?> {
    override suspend fun emit(customer: CustomerResponseDTO?) {
        if (customer != null) {
            viewModel._profileInfo.value = customer.toProfileInfo()
        } else {
            // A null customer is only logged, so the last profile shown stays in place.
            logError("Customer data is null in HomeViewModel")
        }
    }
}
