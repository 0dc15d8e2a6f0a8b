/*
 * Rewrites a date string from one SimpleDateFormat pattern to another, by default dd-MM-yyyy to
 * yyyy-MM-dd, in the default locale, returning null whenever parsing fails.
 */
package es.lorravio.momo.core.ext

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

fun String.convertDateFormat(
    inputFormat: String = "dd-MM-yyyy",
    outputFormat: String = "yyyy-MM-dd",
): String? {
    return try {
        val inputFormatter = SimpleDateFormat(inputFormat, Locale.getDefault())
        val outputFormatter = SimpleDateFormat(outputFormat, Locale.getDefault())
        val date = inputFormatter.parse(this) ?: return null
        outputFormatter.format(date)
    } catch (e: Exception) {
        null
    }
}
