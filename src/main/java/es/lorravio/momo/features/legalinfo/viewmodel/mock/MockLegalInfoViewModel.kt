/*
 * Implements the legal info contract with a URL flow that only ever holds the empty string.
 */
package es.lorravio.momo.features.legalinfo.viewmodel.mock

import es.lorravio.momo.features.legalinfo.viewmodel.interfaces.ILegalInfoViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class MockLegalInfoViewModel : ILegalInfoViewModel {
    /**
     * Each read of this getter creates a new flow that starts at the empty string.
     */
    override val showWebViewUrl: StateFlow<String>
        get() = MutableStateFlow("")

    override fun onShowWebView(url: String) {
        TODO("Not yet implemented")
    }

    override fun onCloseWebView() {
        TODO("Not yet implemented")
    }
}
