/*
 * Sets the phone validation view model contract: observers read three Boolean state flows and the
 * current phone number, and call commands to request or confirm a verification code or edit the
 * phone.
 */
package es.lorravio.momo.features.validatephone.viewmodel.interfaces

import es.lorravio.momo.core.base.viewmodel.interfaces.IBaseViewModel
import kotlinx.coroutines.flow.StateFlow

interface IPhoneValidationViewModel: IBaseViewModel {
    val userPhoneValidationCodeRequested: StateFlow<Boolean>
    val userPhoneValidated: StateFlow<Boolean>
    val phoneUpdateSuccess: StateFlow<Boolean>
    val currentPhoneNumber: StateFlow<String>
    fun requestPhoneVerificationCode()
    fun confirmPhoneVerificationCode(verificationCode: String)
    fun editPhone(newPhone: String, codSca: String?)
}
