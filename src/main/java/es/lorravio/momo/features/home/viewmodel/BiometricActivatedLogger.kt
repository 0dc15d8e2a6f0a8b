/*
 * Writes one log line for every Boolean emitted to it, so collecting a flow with this object
 * records each isBiometricActivated change.
 */
package es.lorravio.momo.features.home.viewmodel

import es.lorravio.momo.core.util.log

import kotlinx.coroutines.flow.FlowCollector

internal object BiometricActivatedLogger : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        log("isBiometricActivated changed to: $value")
    }
}
