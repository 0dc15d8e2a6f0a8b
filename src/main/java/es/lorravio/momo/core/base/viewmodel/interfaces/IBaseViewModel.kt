/*
 * Shared contract for screen view models: a loading flag, a generic error modal built from a
 * nullable title and message plus an icon, an OTP modal with its own loading flag, and a
 * no-network screen. Screens observe these StateFlow and LiveData values and report closing or
 * cancelling back through the on... callbacks.
 */
package es.lorravio.momo.core.base.viewmodel.interfaces

import androidx.lifecycle.LiveData
import kotlinx.coroutines.flow.StateFlow

interface IBaseViewModel {

    val loadingState: StateFlow<Boolean>

    val genericErrorTitle: StateFlow<String?>
    val genericErrorMessage: StateFlow<String?>
    val genericErrorIcon: StateFlow<Int>

    val showGenericErrorModal: LiveData<Boolean>

    val OTPModalTitle: LiveData<String>
    val OTPModalDescriptionDetail: LiveData<String>
    val showOTPModal: LiveData<Boolean>
    val showOTPModalLoading: StateFlow<Boolean>

    fun onGenericErrorModalClose()
    fun onGenericOTPModal(codSca: String?)
    fun onGenericOTPModalCanceled()

    val noNetworkState: LiveData<Boolean>
    fun onNoNetworkScreenDismiss()

    fun isInvalidSCAError(error: Throwable): Boolean

}
