/*
 * Sends the customer cancellation request through the base class's makeApiCall with showLoading
 * set, and exposes the outcome as a Boolean state flow. On success the repository's user data is
 * cleared and then the flag becomes true. On any error the flag is set to false.
 */
package es.lorravio.momo.features.customercancellation.viewmodel

import dagger.hilt.android.lifecycle.HiltViewModel
import es.lorravio.momo.core.base.viewmodel.BaseLoggedViewModel
import es.lorravio.momo.core.model.Session
import es.lorravio.momo.data.repository.DeviceRepository
import es.lorravio.momo.data.usecase.CustomerCancellationUseCase
import es.lorravio.momo.data.usecase.TokenRefreshUseCase
import es.lorravio.momo.features.customercancellation.viewmodel.interfaces.ICustomerCancellationViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

@HiltViewModel
class CustomerCancellationViewModel @Inject constructor(
    private val customerCancellationUseCase: CustomerCancellationUseCase,
    private val deviceRepository: DeviceRepository,
    tokenRefreshUseCase: TokenRefreshUseCase,
    session: Session
) : BaseLoggedViewModel(tokenRefreshUseCase, session), ICustomerCancellationViewModel {

    /**
     * Starts false. Only onCustomerCancellationRequest writes it, and callers see the read-only
     * view below.
     */
    private val _showCancellationSuccess = MutableStateFlow(false)
    override val showCancellationSuccess: StateFlow<Boolean> = _showCancellationSuccess

    override fun onCustomerCancellationRequest() {
        // The response body is ignored, and an error resets the flag, so a failed retry turns an
        // earlier true back to false.
        makeApiCall(
            apiCall = { customerCancellationUseCase.execute() },
            onSuccess = { responseBody ->
                deviceRepository.clearUserData()
                _showCancellationSuccess.value = true
            },
            onError = {
                _showCancellationSuccess.value = false
            },
            showLoading = true
        )
    }
}
