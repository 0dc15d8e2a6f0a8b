/*
 * Maps a file's JSON metadata, read by Gson, onto English-named properties through SerializedName
 * keys.
 */
package es.lorravio.momo.data.model.response

import com.google.gson.annotations.SerializedName

/**
 * Only fileExtension has no default and is non-nullable, so Kotlin callers can build one from the
 * extension alone.
 */
data class FileModel(
    @SerializedName("idFichero") val fileId: String? = null,
    @SerializedName("fechaCreacion") val creationDate: String? = null,
    @SerializedName("extension") val fileExtension: String,
    @SerializedName("version") val version: String? = null,
    @SerializedName("idFicheroFirmado") val signedFileId: String? = null,
    @SerializedName("numPagina") val pageCount: Int? = null,
    @SerializedName("nombre") val name: String? = null,
    @SerializedName("directorio") val directory: String? = null
)
