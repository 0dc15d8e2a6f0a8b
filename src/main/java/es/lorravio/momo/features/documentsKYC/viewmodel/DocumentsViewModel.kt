/*
 * Holds the KYC document screen's state in state flows and runs its document requests through the
 * inherited makeApiCall. getDocuments loads the list, and createDocument builds a request from the
 * session's customer data and then reloads that list. uploadFile first copies the URI chosen
 * through updateDocumentUri into the app cache, then uploads that copy. The isLoading flag is
 * raised by getDocuments and uploadFile and lowered on both success and error. Callbacks run only
 * on success.
 */
package es.lorravio.momo.features.documentsKYC.viewmodel

import android.content.Context
import android.net.Uri
import dagger.hilt.android.lifecycle.HiltViewModel
import es.lorravio.momo.core.base.viewmodel.BaseLoggedViewModel
import es.lorravio.momo.core.model.Session
import es.lorravio.momo.data.model.request.NewDocumentRequestDTO
import es.lorravio.momo.data.model.response.DocumentResponseDTO
import es.lorravio.momo.data.usecase.CreateDocumentUseCase
import es.lorravio.momo.data.usecase.GetDocumentsUseCase
import es.lorravio.momo.data.usecase.TokenRefreshUseCase
import es.lorravio.momo.data.usecase.UploadFileUseCase
import es.lorravio.momo.features.documentsKYC.viewmodel.interfaces.IDocumentsViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject

/**
 * The token refresh use case and the session go straight to BaseLoggedViewModel; createDocument
 * reads customer data from that session.
 */
@HiltViewModel
class DocumentsViewModel @Inject constructor(
    private val createDocumentUseCase: CreateDocumentUseCase,
    private val uploadFileUseCase: UploadFileUseCase,
    private val getDocumentsUseCase: GetDocumentsUseCase,
    tokenRefreshUseCase: TokenRefreshUseCase,
    session: Session
) : BaseLoggedViewModel(tokenRefreshUseCase, session), IDocumentsViewModel {

    /**
     * Replaced in full by each successful getDocuments call, including the reload that follows
     * createDocument.
     */
    private val _documents = MutableStateFlow<List<DocumentResponseDTO>>(emptyList())
    override val documents: StateFlow<List<DocumentResponseDTO>> = _documents.asStateFlow()

    /**
     * The document the user picked; uploadFile reads it when it copies the file, so it must be set
     * before the upload.
     */
    private val _documentUri = MutableStateFlow<Uri?>(null)
    override val documentUri: StateFlow<Uri?> = _documentUri.asStateFlow()

    private val _documentName = MutableStateFlow("")
    override val documentName: StateFlow<String> = _documentName.asStateFlow()

    private val _isLoading = MutableStateFlow(false)
    override val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()

    /**
     * Nothing in this class sets this flag to true; only updateDocumentUpdateSuccess changes it.
     */
    private val _documentUpdateSuccess = MutableStateFlow(false)
    override val documentUpdateSuccess: StateFlow<Boolean> = _documentUpdateSuccess.asStateFlow()

    override fun updateDocumentUri(value: Uri?) {
        _documentUri.value = value
    }

    override fun updateDocumentName(value: String) {
        _documentName.value = value
    }

    override fun updateIsLoading(value: Boolean) {
        _isLoading.value = value
    }

    override fun updateDocumentUpdateSuccess(value: Boolean) {
        _documentUpdateSuccess.value = value
    }

    /**
     * On success onComplete always gets an empty string. On error only the loader is cleared and
     * onComplete is not called.
     */
    override fun getDocuments(onComplete: (String) -> Unit) {
        _isLoading.value = true
        makeApiCall(
            apiCall = { getDocumentsUseCase() },
            onSuccess = { data ->
                _documents.value = data.documents
                _isLoading.value = false
                onComplete("")
            },
            onError = {
                _isLoading.value = false
            }
        )
    }

    override fun uploadFile(
        idDocument: String,
        context: Context,
        onComplete: () -> Unit
    ) {
        // The loader is raised before the file copy, which runs on the calling thread before any
        // request starts.
        _isLoading.value = true
        // No upload is attempted when no URI is selected, the stream cannot be opened or the copy
        // throws; the loader is then cleared.
        val file = createFileFromUri(context)
        if (file != null) {
            makeApiCall(
                apiCall = { uploadFileUseCase(idDocument, file) },
                onSuccess = {
                    _isLoading.value = false
                    onComplete()
                },
                onError = {
                    _isLoading.value = false
                },
            )
        } else {
            _isLoading.value = false
        }
    }

    // Copies the selected document into the cache dir under a sanitized file name.
    private fun createFileFromUri(context: Context): File? {
        val contentResolver = context.contentResolver
        // Returning here, with no URI selected, makes uploadFile skip the upload.
        val uri = _documentUri.value ?: return null
        return try {
            val inputStream: InputStream = contentResolver.openInputStream(uri) ?: return null
            inputStream.use {
                // When the provider gives no display name, the fixed fallback name is used.
                val rawFileName = getFileNameFromUri(context, uri) ?: "documento.pdf"
                // Any character outside letters, digits, dot, underscore and hyphen becomes an
                // underscore, so "mi doc(1).pdf" turns into "mi_doc_1_.pdf".
                val validFileName = rawFileName.replace("[^a-zA-Z0-9._-]".toRegex(), "_")
                // A later pick with the same sanitized name overwrites this cache file.
                val file = File(context.cacheDir, validFileName)
                FileOutputStream(file).use { output ->
                    inputStream.copyTo(output)
                }
                file
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    private fun getFileNameFromUri(context: Context, uri: android.net.Uri): String? {
        // A null projection asks for all columns. A null cursor skips the block and yields null.
        val cursor = context.contentResolver.query(uri, null, null, null, null)
        cursor?.use {
            val nameIndex = it.getColumnIndex(android.provider.OpenableColumns.DISPLAY_NAME)
            // An empty cursor or a missing DISPLAY_NAME column falls through to null.
            if (it.moveToFirst() && nameIndex != -1) {
                return it.getString(nameIndex)
            }
        }
        return null
    }

    private fun getCurrentDateInMMYY(): String {
        // Gives a two-digit month followed by the last two digits of the year, four characters in
        // all, using the device's default locale.
        val sdf = SimpleDateFormat("MMyy", Locale.getDefault())
        return sdf.format(Date())
    }

    /**
     * This method never sets isLoading to true itself. It only clears the flag, after an error or
     * once the reload that follows a success has finished.
     */
    override fun createDocument(documentType: String, onComplete: (String) -> Unit) {
        makeApiCall(
            apiCall = {
                val document = NewDocumentRequestDTO(
                    documentType = documentType,
                    expeditionDate = getCurrentDateInMMYY(),
                    sefideClientId = session.customerData.value?.datos?.idClienteSefide.toString(),
                    countryOfficialIdHolder = session.customerData.value?.datos?.paisDocumentoOficial.toString(),
                    holderFirstName = session.customerData.value?.datos?.nombre.toString(),
                    holderLastName = session.customerData.value?.datos?.apellidos.toString()
                )
                createDocumentUseCase(document)
            },
            onSuccess = { data ->
                getDocuments { _ ->
                    _isLoading.value = false
                    onComplete(data.documentId?:"")
                }
            },
            onError = {
                _isLoading.value = false
            }
        )
    }
}
