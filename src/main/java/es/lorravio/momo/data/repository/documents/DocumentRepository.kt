/*
 * Declares the operations on the client's documents: attaching a file to a document, creating a
 * document, deleting one of a document's URLs, listing all documents and listing one document's
 * URLs. Every function is a suspend call, and each declares the same six key, padding and
 * algorithm exceptions, so a caller that catches these types can handle every operation the same
 * way.
 */
package es.lorravio.momo.data.repository.documents

import es.lorravio.momo.data.model.request.NewDocumentRequestDTO
import es.lorravio.momo.data.model.response.ApiResponseDTO
import es.lorravio.momo.data.model.response.DocumentResponseDTO
import java.io.File
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.security.spec.InvalidKeySpecException
import javax.crypto.BadPaddingException
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException

interface DocumentRepository {
    /**
     * idDocument names the document that receives the file; the result wraps the
     * DocumentResponseDTO that the API returns for it.
     */
    @Throws(InvalidKeyException::class, NoSuchAlgorithmException::class, InvalidKeySpecException::class, BadPaddingException::class, IllegalBlockSizeException::class, NoSuchPaddingException::class)
    suspend fun uploadFile(idDocument: String, file: File): ApiResponseDTO<DocumentResponseDTO>
    @Throws(InvalidKeyException::class, NoSuchAlgorithmException::class, InvalidKeySpecException::class, BadPaddingException::class, IllegalBlockSizeException::class, NoSuchPaddingException::class)
    suspend fun createDocument(document: NewDocumentRequestDTO): ApiResponseDTO<DocumentResponseDTO>
    @Throws(InvalidKeyException::class, NoSuchAlgorithmException::class, InvalidKeySpecException::class, BadPaddingException::class, IllegalBlockSizeException::class, NoSuchPaddingException::class)
    suspend fun deleteDocument(documentId: String, documentUrl: String)
    /**
     * This returns nothing, so a caller learns of a failure only through a thrown exception.
     */
    @Throws(InvalidKeyException::class, NoSuchAlgorithmException::class, InvalidKeySpecException::class, BadPaddingException::class, IllegalBlockSizeException::class, NoSuchPaddingException::class)
    suspend fun getDocuments(): ApiResponseDTO<DocumentsURLListModel>
    @Throws(InvalidKeyException::class, NoSuchAlgorithmException::class, InvalidKeySpecException::class, BadPaddingException::class, IllegalBlockSizeException::class, NoSuchPaddingException::class)
    suspend fun getDocumentsURL(documentId: String): ApiResponseDTO<DocumentoUrlResponse>
}
