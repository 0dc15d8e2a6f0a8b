/*
 * Contract shared by the legal info view model and its mock.
 */
package es.lorravio.momo.features.legalinfo.viewmodel.interfaces

import kotlinx.coroutines.flow.StateFlow

interface ILegalInfoViewModel {
    val showWebViewUrl: StateFlow<String>
    fun onShowWebView(url: String)
    fun onCloseWebView()
}
