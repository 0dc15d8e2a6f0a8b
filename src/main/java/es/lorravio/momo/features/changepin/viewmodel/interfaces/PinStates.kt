/*
 * Closed set of states a form field can be in; each case is a singleton object.
 */
package es.lorravio.momo.features.changepin.viewmodel.interfaces

sealed class PinStates {
    object Valid : PinStates()
    object Empty : PinStates()
    object ConfirmPinNotMatch : PinStates()
    object InvalidFormat : PinStates()
    object Error : PinStates()
}
