/*
 * Gson maps the JSON "documentos" array into documents, a list of DocumentResponseDTO.
 */
package es.lorravio.momo.data.repository.documents

import com.google.gson.annotations.SerializedName
import es.lorravio.momo.data.model.response.DocumentResponseDTO

data class DocumentsURLListModel(
    @SerializedName("documentos") val documents: List<DocumentResponseDTO>
)
