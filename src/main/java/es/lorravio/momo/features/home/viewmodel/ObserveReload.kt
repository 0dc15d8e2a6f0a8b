package es.lorravio.momo.features.home.viewmodel

import kotlinx.coroutines.flow.StateFlow

suspend fun HomeViewModel.observeReload(
    stateFlow: StateFlow<Boolean>,
    action: suspend () -> Unit
) =
    stateFlow
        .collect(
            ReloadFlowCollector(
                action,
                stateFlow,
                this
            )
        )
