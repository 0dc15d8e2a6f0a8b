/*
 * Shared by the real and mock view models: a success flag to observe plus the cancellation
 * trigger.
 */
package es.lorravio.momo.features.customercancellation.viewmodel.interfaces

import kotlinx.coroutines.flow.StateFlow

interface ICustomerCancellationViewModel {
    val showCancellationSuccess: StateFlow<Boolean>

    fun onCustomerCancellationRequest()
}
