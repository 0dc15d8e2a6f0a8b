/*
 * Hilt-injected contact view model that adds nothing of its own: it hands the token refresh use
 * case and session to BaseLoggedViewModel.
 */
package es.lorravio.momo.features.contact.viewmodel

import dagger.hilt.android.lifecycle.HiltViewModel
import es.lorravio.momo.core.base.viewmodel.BaseLoggedViewModel
import es.lorravio.momo.core.model.Session
import es.lorravio.momo.data.usecase.TokenRefreshUseCase
import es.lorravio.momo.features.contact.viewmodel.interfaces.IContactViewModel
import javax.inject.Inject

@HiltViewModel
class ContactViewModel @Inject constructor(
    tokenRefreshUseCase: TokenRefreshUseCase,
    session: Session
) : BaseLoggedViewModel(tokenRefreshUseCase, session), IContactViewModel
