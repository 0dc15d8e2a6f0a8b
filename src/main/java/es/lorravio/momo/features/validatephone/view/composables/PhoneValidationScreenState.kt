/*
 * Names four phone validation screen steps, declared as First, ConfirmPhone, SMSVerification and
 * Success.
 */
package es.lorravio.momo.features.validatephone.view.composables

internal enum class PhoneValidationScreenState {
    First,
    ConfirmPhone,
    SMSVerification,
    Success
}
