/*
 * Implements DocumentRepository by signing each request before it is handed to ApiService. Each
 * method reads the current time in milliseconds as a string and passes it, with the HTTP method
 * and the full request URL, to JWTUtil.calculateDigest. It then sends that same timestamp and the
 * digest along with the call's own arguments. The ids placed into the digest URL are the same
 * values passed to ApiService, so a change to either the URL text or the call's arguments must be
 * made in both places. Only the injected apiService and context are kept, so calls share no state.
 */
package es.lorravio.momo.data.repository.documents

import android.content.Context
import es.lorravio.momo.core.util.JWTUtil
import es.lorravio.momo.data.model.request.NewDocumentRequestDTO
import es.lorravio.momo.data.model.response.ApiResponseDTO
import es.lorravio.momo.data.model.response.DocumentResponseDTO
import es.lorravio.momo.data.source.remote.ApiService
import java.io.File
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.security.spec.InvalidKeySpecException
import javax.crypto.BadPaddingException
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException
import javax.inject.Inject
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class DocumentRepositoryImpl @Inject constructor(
    private val apiService: ApiService,
    private val context: Context
) : DocumentRepository {

    @Throws(InvalidKeyException::class, NoSuchAlgorithmException::class, InvalidKeySpecException::class, BadPaddingException::class, IllegalBlockSizeException::class, NoSuchPaddingException::class)
    override suspend fun uploadFile(idDocument: String, file: File): ApiResponseDTO<DocumentResponseDTO> {
        // This one value feeds both the digest and the API call; reading the clock twice could
        // give two different strings, and the digest would then not match the timestamp that is
        // sent.
        val timestamp = System.currentTimeMillis().toString()
        // The digest covers the method and the full URL with idDocument inserted, so an id of 42
        // signs a path ending in documentos/42/adjuntar-fichero.
        val digest = JWTUtil.calculateDigest(
            context = context,
            httpMethod = "POST",
            fullUrl = "https://app.example/2.0/cliente/documentos/$idDocument/adjuntar-fichero",
            timestamp = timestamp
        )
        // Crear el RequestBody para el parámetro "modo"
        val modoRequestBody = "MO".toRequestBody()

        // Crear el RequestBody para el archivo
        val ficheroRequestBody = file.asRequestBody("application/pdf".toMediaTypeOrNull())
        // The part is sent under the form name "fichero", and the file's own name is used as its
        // filename.
        val ficheroPart =
            MultipartBody.Part.createFormData("fichero", file.name, ficheroRequestBody)

        // Llamar a la API con los datos preparados
         return apiService.uploadFile(idDocument, timestamp, digest, modoRequestBody, ficheroPart)
    }

    @Throws(InvalidKeyException::class, NoSuchAlgorithmException::class, InvalidKeySpecException::class, BadPaddingException::class, IllegalBlockSizeException::class, NoSuchPaddingException::class)
    override suspend fun createDocument(document: NewDocumentRequestDTO): ApiResponseDTO<DocumentResponseDTO> {
        val timestamp = System.currentTimeMillis().toString()
        // createDocument signs the same collection URL as getDocuments, so only the POST method
        // tells the two signatures apart.
        val digest = JWTUtil.calculateDigest(
            context = context,
            httpMethod = "POST",
            fullUrl = "https://app.example/2.0/cliente/documentos",
            timestamp = timestamp
        )
        return apiService.createDocument(timestamp, digest, document)
    }

    @Throws(InvalidKeyException::class, NoSuchAlgorithmException::class, InvalidKeySpecException::class, BadPaddingException::class, IllegalBlockSizeException::class, NoSuchPaddingException::class)
    override suspend fun deleteDocument(documentId: String, documentUrl: String) {
        val timestamp = System.currentTimeMillis().toString()
        // Both documentId and documentUrl become path segments, so id 7 and url abc sign a path
        // ending in documentos/7/urls/abc. The values must already be usable as path segments.
        val digest = JWTUtil.calculateDigest(
            context = context,
            httpMethod = "DELETE",
            fullUrl = "https://app.example/2.0/cliente/documentos/$documentId/urls/$documentUrl",
            timestamp = timestamp
        )
       // The API result is not returned, so the caller only sees exceptions.
       apiService.deleteDocument(documentId, documentUrl ,timestamp, digest)
    }

    @Throws(InvalidKeyException::class, NoSuchAlgorithmException::class, InvalidKeySpecException::class, BadPaddingException::class, IllegalBlockSizeException::class, NoSuchPaddingException::class)
    override suspend fun getDocuments(): ApiResponseDTO<DocumentsURLListModel> {
        val timestamp = System.currentTimeMillis().toString()
        // This uses GET over the same collection URL that createDocument signs with POST.
        val digest = JWTUtil.calculateDigest(
            context = context,
            httpMethod = "GET",
            fullUrl = "https://app.example/2.0/cliente/documentos",
            timestamp = timestamp
        )
        return apiService.getDocuments(timestamp, digest)
    }

    @Throws(InvalidKeyException::class, NoSuchAlgorithmException::class, InvalidKeySpecException::class, BadPaddingException::class, IllegalBlockSizeException::class, NoSuchPaddingException::class)
    override suspend fun getDocumentsURL(documentId: String): ApiResponseDTO<DocumentoUrlResponse> {
        val timestamp = System.currentTimeMillis().toString()
        // This signs the URL list path for the single document named by documentId.
        val digest = JWTUtil.calculateDigest(
            context = context,
            httpMethod = "GET",
            fullUrl = "https://app.example/2.0/cliente/documentos/$documentId/urls",
            timestamp = timestamp
        )
        return apiService.getDocumentsURL(documentId, timestamp, digest)
    }
}
