/*
 * Declares what a documents view model must offer on top of IBaseViewModel. It exposes read-only
 * StateFlows for loading, the document list, the chosen file's Uri and name, and update success.
 * These are paired with setters and three operations that report back through callbacks.
 */
package es.lorravio.momo.features.documentsKYC.viewmodel.interfaces

import android.content.Context
import android.net.Uri
import es.lorravio.momo.core.base.viewmodel.interfaces.IBaseViewModel
import es.lorravio.momo.data.model.response.DocumentResponseDTO
import kotlinx.coroutines.flow.StateFlow

interface IDocumentsViewModel: IBaseViewModel {
    val isLoading : StateFlow<Boolean>
    val documents : StateFlow<List<DocumentResponseDTO>>
    val documentUri : StateFlow<Uri?>
    val documentName : StateFlow<String>
    val documentUpdateSuccess : StateFlow<Boolean>

    fun updateIsLoading(value: Boolean)
    fun updateDocumentName(value: String)
    fun updateDocumentUri(value: Uri?)
    fun updateDocumentUpdateSuccess(value: Boolean)
    fun getDocuments(onComplete: (String) -> Unit)
    /**
     * Unlike getDocuments and createDocument, whose callbacks receive a String, uploadFile's
     * callback takes no argument and also needs a Context.
     */
    fun uploadFile(idDocument: String,context: Context,onComplete: () -> Unit)
    fun createDocument(documentType: String,onComplete: (String) -> Unit)
}
