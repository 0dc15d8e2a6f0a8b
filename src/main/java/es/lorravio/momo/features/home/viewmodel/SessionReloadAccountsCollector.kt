/*
 * Mirrors each reload value into _shouldReload; a true one refetches user data, then clears
 * reloadInicio so later requests trigger again.
 */
package es.lorravio.momo.features.home.viewmodel

import kotlinx.coroutines.flow.FlowCollector

class SessionReloadAccountsCollector(private val viewModel: HomeViewModel) :
    FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        viewModel._shouldReload.value = value
        if (value == true) {
            viewModel.fetchUserData()
            viewModel.session.setReloadInicio(false)
        }
    }
}
