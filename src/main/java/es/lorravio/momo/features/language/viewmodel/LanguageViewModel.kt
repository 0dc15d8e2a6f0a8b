/*
 * Supplies the language screen's Hilt-injected view model, which adds no members and hands the
 * token refresh use case and session to BaseLoggedViewModel.
 */
package es.lorravio.momo.features.language.viewmodel

import dagger.hilt.android.lifecycle.HiltViewModel
import es.lorravio.momo.core.base.viewmodel.BaseLoggedViewModel
import es.lorravio.momo.core.model.Session
import es.lorravio.momo.data.usecase.TokenRefreshUseCase
import es.lorravio.momo.features.language.viewmodel.interfaces.ILanguageViewModel
import javax.inject.Inject

@HiltViewModel
class LanguageViewModel @Inject constructor(
    tokenRefreshUseCase: TokenRefreshUseCase,
    session: Session,
) : BaseLoggedViewModel(tokenRefreshUseCase, session), ILanguageViewModel {
}
