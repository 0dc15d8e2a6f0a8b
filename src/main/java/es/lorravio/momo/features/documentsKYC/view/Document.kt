/*
 * Enumerates the KYC document kinds. Each carries a label, a code, two accepted MIME type lists
 * and its DocumentType, and fromCode maps a code back to its entry.
 */
package es.lorravio.momo.features.documentsKYC.view

enum class Document(
    val key: String,
    val code: String,
    val mimeTypes: List<String>,
    val mimeTypesUT: List<String>,
    val type: DocumentType
) {
    /**
     * The two lists differ here: only mimeTypes has image/jpg and only mimeTypesUT has image/heic.
     */
    NIE("Documento NIE", "IDE", listOf("image/png", "image/jpg", "image/jpeg"), listOf("image/png", "image/jpeg", "image/heic"), type = DocumentType.IMAGE),
    RETA("RETA", "RET", listOf("application/pdf"), listOf("application/pdf"), type = DocumentType.PDF),
    IRPF("Última declaración IRPF o Modelo 131 IRPF", "100", listOf("application/pdf"), listOf("application/pdf"), type = DocumentType.PDF);

    companion object {
        /**
         * Searches the entries in order and returns null for an unknown code such as "XYZ".
         */
        fun fromCode(code: String): Document? {
            return Document.entries.find { it.code == code }
        }
    }
}
