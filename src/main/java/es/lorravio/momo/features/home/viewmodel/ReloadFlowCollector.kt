/*
 * Flow collector that runs a reload action when its session flag becomes true, then clears that
 * flag.
 */
package es.lorravio.momo.features.home.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

class ReloadFlowCollector(
    private val action: suspend () -> Unit,
    private val stateFlow: StateFlow<Boolean>,
    private val viewModel: HomeViewModel
) :
    FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value == true) {
            // Clearing waits until action finishes; since StateFlow skips equal values, a flag
            // left true could never trigger another reload.
            action()
            // Clear the session flag that triggered this reload
            when (stateFlow) {
                viewModel.session.reloadInicio -> {
                    viewModel.session.setReloadInicio(false)
                }

                viewModel.session.reloadProfile -> {
                    viewModel.session.setReloadProfile(false)
                }

                else -> {}
            }
        }
    }
}
