/*
 * Writes bytes as a PDF into the public Downloads directory and reports the outcome on the
 * movement-proof or ownership-proof success flag, picked by isMovement. Only a finished write sets
 * the flag to true, and any file with the same name is overwritten.
 */
package es.lorravio.momo.features.accounts.viewmodel

import android.os.Environment

import es.lorravio.momo.core.util.log
import es.lorravio.momo.core.util.logError

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

internal fun AccountsViewModel.writeDocument(
    isMovement: Boolean,
    documentName: String,
    bytes: ByteArray
) {
    log("IsMovement es $isMovement")
    // For example, justificante_123 becomes justificante_123.pdf.
    val finalName = "$documentName.pdf"
    val downloadsDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)

    // mkdirs is called only when the directory is missing, and if it fails the chosen flag becomes
    // false with nothing written.
    if (!downloadsDir.exists() && !downloadsDir.mkdirs()) {
        logError("Failed to create directory: $downloadsDir")
        if (isMovement) _movementProofDownloadSuccess.value = false
        else _ownershipDownloadSuccess.value = false
        return
    }

    val file = File(downloadsDir, finalName)
    try {
        // use closes the stream even if the write throws, and an IOException from closing reaches
        // the catch, which changes a true already set back to false.
        FileOutputStream(file).use {
            it.write(bytes)
            log("Document saved: $finalName")
            if (isMovement) _movementProofDownloadSuccess.value = true
            else _ownershipDownloadSuccess.value = true
        }
    } catch (e: IOException) {
        logError("Failed to save document: ${e.message}")
        if (isMovement) _movementProofDownloadSuccess.value = false
        else _ownershipDownloadSuccess.value = false
    }
}
