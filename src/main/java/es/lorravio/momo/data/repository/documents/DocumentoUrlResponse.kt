/*
 * Gson maps a document's URL list: totalRegistros gets the count field and urls the
 * TestDocumentoUrl entries.
 */
package es.lorravio.momo.data.repository.documents

import com.google.gson.annotations.SerializedName
import es.lorravio.momo.data.repository.homeaccounts.TestDocumentoUrl

data class DocumentoUrlResponse (
    @SerializedName("totalRegistros")val totalRegistros: Int,
    @SerializedName("urls")val urls: List<TestDocumentoUrl>
)
