/*
 * Implements IDocumentsViewModel with fixed starting values. Every member is an eagerly created
 * holder. The StateFlows start at false, 0, an empty string, an empty list or null, and the
 * LiveData holders start at false or an empty string. Nothing inside the class reads or combines
 * these holders, so there is no shared state to keep consistent and no call order to respect.
 */
package es.lorravio.momo.features.documentsKYC.viewmodel.mock

import android.content.Context
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import es.lorravio.momo.data.model.response.DocumentResponseDTO
import es.lorravio.momo.features.documentsKYC.viewmodel.interfaces.IDocumentsViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class MockDocumentsViewModel : IDocumentsViewModel {
    /**
     * The members from loadingState through showOTPModalLoading are inherited from IBaseViewModel,
     * since IDocumentsViewModel declares none of them. They are exposed with mutable types, so
     * anything holding this class can set them directly.
     */
    override val loadingState: MutableStateFlow<Boolean> = MutableStateFlow(false)
    override val noNetworkState: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * The error icon starts at 0 and both error texts start empty, while showGenericErrorModal
     * starts at false.
     */
    override val genericErrorIcon: MutableStateFlow<Int> = MutableStateFlow(0)
    override val genericErrorTitle: MutableStateFlow<String> = MutableStateFlow("")
    override val genericErrorMessage: MutableStateFlow<String> = MutableStateFlow("")
    override val showGenericErrorModal: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * The OTP modal holders are LiveData, apart from showOTPModalLoading, which is a StateFlow.
     * Observers must use the matching API for each one.
     */
    override val OTPModalTitle: MutableLiveData<String> = MutableLiveData("")
    override val OTPModalDescriptionDetail: MutableLiveData<String> = MutableLiveData("")
    override val showOTPModal: MutableLiveData<Boolean> = MutableLiveData(false)
    override val showOTPModalLoading: MutableStateFlow<Boolean> = MutableStateFlow(false)
    /**
     * The five document members are typed as read-only StateFlow even though each is a
     * MutableStateFlow. Through this type, callers can only read them, for example documents as an
     * empty list and documentUri as null.
     */
    override val documentUpdateSuccess: StateFlow<Boolean> = MutableStateFlow(false)
    override val documents: StateFlow<List<DocumentResponseDTO>> = MutableStateFlow(emptyList())
    override val documentUri: StateFlow<Uri?> = MutableStateFlow(null)
    override val documentName: StateFlow<String> = MutableStateFlow("")
    override val isLoading: StateFlow<Boolean> = MutableStateFlow(false)

    override fun onNoNetworkScreenDismiss() {
        TODO("Not yet implemented")
    }

    override fun onGenericErrorModalClose() {
        TODO("Not yet implemented")
    }

    override fun onGenericOTPModal(codSca: String?) {
        TODO("Not yet implemented")
    }

    override fun isInvalidSCAError(error: Throwable): Boolean {
        TODO("Not yet implemented")
    }

    override fun onGenericOTPModalCanceled() {
        TODO("Not yet implemented")
    }

    override fun updateDocumentName(value: String) {
        TODO("Not yet implemented")
    }

    override fun updateDocumentUri(value: Uri?) {
        TODO("Not yet implemented")
    }

    override fun getDocuments(onComplete: (String) -> Unit) {
        TODO("Not yet implemented")
    }

    override fun uploadFile(
        idDocument: String,
        context: Context,
        onComplete: () -> Unit
    ) {
        TODO("Not yet implemented")
    }

    override fun createDocument(
        documentType: String,
        onComplete: (String) -> Unit
    ) {
        TODO("Not yet implemented")
    }

    override fun updateIsLoading(value: Boolean) {
        TODO("Not yet implemented")
    }

    override fun updateDocumentUpdateSuccess(value: Boolean) {
        TODO("Not yet implemented")
    }
}
