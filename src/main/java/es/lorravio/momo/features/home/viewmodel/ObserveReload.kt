/*
 * Runs action each time the flag flow turns true, via ReloadFlowCollector; collecting a StateFlow
 * never ends, hence Nothing.
 */
package es.lorravio.momo.features.home.viewmodel

import kotlinx.coroutines.flow.StateFlow

suspend fun HomeViewModel.observeReload(
    stateFlow: StateFlow<Boolean>,
    action: suspend () -> Unit
): Nothing =
    stateFlow
        .collect(
            ReloadFlowCollector(
                action,
                stateFlow,
                this
            )
        )
