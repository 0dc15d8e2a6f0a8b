package es.lorravio.momo.features.customercancellation.viewmodel.mock

import es.lorravio.momo.features.customercancellation.viewmodel.interfaces.ICustomerCancellationViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Needs no injected dependencies; nothing writes the success flag, so it always stays false.
 */
class MockCustomerCancellationViewModel : ICustomerCancellationViewModel {
    override val showCancellationSuccess: StateFlow<Boolean> = MutableStateFlow(false)

    override fun onCustomerCancellationRequest() {
        TODO("Not yet implemented")
    }
}
