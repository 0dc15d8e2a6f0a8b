/*
 * Adds to CardsViewModel a routine that stores raw bytes as a .pdf in the shared Downloads folder,
 * ending with _movementProofDownloadSuccess true only if folder creation, write and close all
 * succeed.
 */
package es.lorravio.momo.features.cards.viewmodel

import android.os.Environment
import es.lorravio.momo.core.util.log
import es.lorravio.momo.core.util.logError
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * Writes the document as a PDF into the public Downloads directory and reports the result
 * through the movement proof download state.
 */
internal fun CardsViewModel.saveDocumentFile(documentName: String, bytes: ByteArray) {
    val fileName = "$documentName.pdf"

    val downloadsDir = Environment
        .getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)

    if (!downloadsDir.exists()) {
        if (!downloadsDir.mkdirs()) {
            logError("Failed to create directory: $downloadsDir")
            _movementProofDownloadSuccess.value = false
            return
        }
    }

    // FileOutputStream truncates any existing file with this name.
    val file = File(downloadsDir, fileName)

    try {
        // True is set before use closes the stream, so a failing close is caught and sets the flag
        // back to false.
        FileOutputStream(file).use { fos ->
            fos.write(bytes)
            log("Document saved: $fileName")
            _movementProofDownloadSuccess.value = true
        }
    } catch (e: IOException) {
        logError("Failed to save document: ${e.message}")
        _movementProofDownloadSuccess.value = false
    }
}
