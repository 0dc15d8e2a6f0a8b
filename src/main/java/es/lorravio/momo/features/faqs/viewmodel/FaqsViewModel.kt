/*
 * A Hilt-built view model that adds nothing of its own. It passes the injected token refresh use
 * case and session to BaseLoggedViewModel, and it implements IFaqsViewModel.
 */
package es.lorravio.momo.features.faqs.viewmodel

import dagger.hilt.android.lifecycle.HiltViewModel
import es.lorravio.momo.core.base.viewmodel.BaseLoggedViewModel
import es.lorravio.momo.core.model.Session
import es.lorravio.momo.data.usecase.TokenRefreshUseCase
import es.lorravio.momo.features.faqs.viewmodel.interfaces.IFaqsViewModel
import javax.inject.Inject

@HiltViewModel
class FaqsViewModel @Inject constructor(
    tokenRefreshUseCase: TokenRefreshUseCase,
    session: Session
) : BaseLoggedViewModel(tokenRefreshUseCase, session), IFaqsViewModel {
}
