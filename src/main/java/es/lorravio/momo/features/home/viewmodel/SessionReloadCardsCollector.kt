/*
 * Copies each reload value into _shouldReload; on true, refetches user data and afterwards resets
 * the session's reloadInicio flag.
 */
package es.lorravio.momo.features.home.viewmodel

import kotlinx.coroutines.flow.FlowCollector

class SessionReloadCardsCollector(private val viewModel: HomeViewModel) :
    FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        viewModel._shouldReload.value = value
        if (value == true) {
            viewModel.fetchUserData()
            viewModel.session.setReloadInicio(false)
        }
    }
}
