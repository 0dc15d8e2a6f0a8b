/*
 * Keeps the URL of the legal web view as observable state. onShowWebView publishes a URL through a
 * read-only StateFlow, and onCloseWebView puts back the empty string the flow starts with.
 */
package es.lorravio.momo.features.legalinfo.viewmodel

import es.lorravio.momo.core.base.viewmodel.BaseLoggedViewModel
import es.lorravio.momo.core.model.Session
import es.lorravio.momo.data.usecase.TokenRefreshUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import es.lorravio.momo.features.legalinfo.viewmodel.interfaces.ILegalInfoViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

@HiltViewModel
class LegalInfoViewModel @Inject constructor(
    tokenRefreshUseCase: TokenRefreshUseCase,
    session: Session,
) : BaseLoggedViewModel(tokenRefreshUseCase, session), ILegalInfoViewModel {

    private val _showWebViewUrl = MutableStateFlow("")
    /**
     * Exposing the mutable flow under its read-only type means only this class writes it, and new
     * collectors get the current URL at once.
     */
    override val showWebViewUrl: StateFlow<String>
        get() = _showWebViewUrl

    override fun onShowWebView(url: String) {
        // StateFlow skips equal values, so showing the same URL twice emits only once.
        _showWebViewUrl.value = url
    }

    override fun onCloseWebView() {
        _showWebViewUrl.value = ""
    }
}
