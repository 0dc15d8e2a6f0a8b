package es.lorravio.momo.core.util

import android.annotation.SuppressLint
import android.app.NotificationManager
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.util.Base64
import android.widget.Toast
import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Calendar
import java.util.Locale

fun Context.copyToClipboard(label: String, text: String) {
    val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    val clip = ClipData.newPlainText(label, text)
    clipboard.setPrimaryClip(clip)
    Toast.makeText(this, "$label copiado al portapapeles", Toast.LENGTH_SHORT).show()
}

fun Context.areNotificationsEnabled(): Boolean {
    val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    return manager.areNotificationsEnabled()
}

/*Separador de miles y decimales en formato europeo para todos los dispositivos*/
fun Double.formatAmount(): String {
    // Separators are forced, so output is the same under any device locale: 1234567.891 gives
    // "1.234.567,89". DecimalFormat rounds HALF_EVEN by default.
    val symbols = DecimalFormatSymbols(Locale.getDefault()).apply {
        groupingSeparator = '.' // Separador de miles
        decimalSeparator = ',' // Separador decimal
    }
    val decimalFormat = DecimalFormat("#,##0.00", symbols)
    return decimalFormat.format(this)
}

/**
 * Expects dot thousands and comma decimals: "1.234,56" gives 1234.56. A dot-decimal "1.5" loses
 * its dot and gives 15.0. Unparseable text gives 0.0.
 */
fun String.formattedAmountToDouble(): Double {
    return try {
        this.replace(".", "").replace(",", ".").toDouble()
    } catch (e: NumberFormatException) {
        0.0
    }
}

fun String.formatAmount(): String {
    val symbols = DecimalFormatSymbols(Locale.getDefault()).apply {
        groupingSeparator = '.' // Separador de miles
        decimalSeparator = ',' // Separador decimal
    }
    val decimalFormat = DecimalFormat("#,##0.00", symbols)
    // The input must use a dot decimal: "1234.5" gives "1.234,50". Already formatted text such as
    // "1.234,50", or invalid text, gives "0,00".
    return decimalFormat.format(this.toDoubleOrNull() ?: 0.0)
}

fun Double.formatAmountWithCurrency(currency: String ): String {
    val symbols = DecimalFormatSymbols(Locale.getDefault()).apply {
        groupingSeparator = '.' // Separador de miles
        decimalSeparator = ',' // Separador decimal
    }
    val decimalFormat = DecimalFormat("#,##0.00", symbols)
    return decimalFormat.format(this) + " " + currency.getCurrencySymbolForDivisa()
}

fun Int.formatAmount(): String {
    val symbols = DecimalFormatSymbols(Locale.getDefault()).apply {
        groupingSeparator = '.' // Separador de miles
        decimalSeparator = ',' // Separador decimal
    }

    val decimalFormat = DecimalFormat("#,##0.00", symbols)
    // The Int is a whole amount, not cents: 1500 gives "1.500,00".
    return decimalFormat.format(this)
}

fun String.getNameForRememberLoginWelcome(): String {
    // Splitting on single spaces keeps empty words, so repeated spaces survive: "HOLA  MUNDO"
    // gives "Hola  Mundo".
    return this.split(" ").joinToString(" ") { palabra ->
        palabra.lowercase().replaceFirstChar { it.uppercase() }
    }
}

/**
 * NO_WRAP keeps the result on one line, with no line breaks or trailing newline.
 */
fun String.encodeStringUTF8ToBase64(): String {
// Convertimos el String a bytes usando UTF-8
    val bytes = this.toByteArray(Charsets.UTF_8)
// Codificamos los bytes a una cadena de texto en Base64
    return Base64.encodeToString(bytes, Base64.NO_WRAP)
}

fun String.getMaskedPan4LastDigits(): String {
    // Strings shorter than four characters are kept whole: "12" gives "*12".
    return "*" + this.takeLast(4)
}

fun String.getCard4LastDigits(): String {
    return this.takeLast(4)
}

fun String.getCurrencySymbolForDivisa(): String {
    if (this == "EUR") {
        return "€"
    } else {
//TODO: otras divisas
        return "€"
    }
}

fun String.formatCardExpirationDate(): String {
    // Requires at least four characters in MMYY order, otherwise substring throws: "1226" gives
    // "12/26".
    val month = substring(0, 2) // Extrae los primeros dos caracteres (mes)
    val year = substring(2, 4) // Extrae los últimos dos caracteres (año)
    return "$month/$year" // Combina mes y año con un "/"
}

fun showAvailableNextToast(context: Context) {
    showMessageToast(context, "Operativa disponible próximamente")
}

fun showMessageToast(context: Context, message: String, duration: Int = Toast.LENGTH_SHORT) {
    Toast.makeText(context, message, duration).show()
}

fun getGreeting(): String {
    // Uses the device time zone. Hours 20..23 and 0..5 fall to "Buenas noches".
    val hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY) // Obtenemos la hora actual (0-23)

    return when (hour) {
        in 6..11 -> "Buenos días"
        in 12..19 -> "Buenas tardes"
        else -> "Buenas noches"
    }
}

fun log(message: String) {
    // No registra nada
}

fun logError(message: String) {
    // No registra nada
}

@SuppressLint("ModifierFactoryUnreferencedReceiver", "UnrememberedMutableInteractionSource")
@Composable
fun Modifier.noRippleClickable(onClick: () -> Unit): Modifier {
    // The shared source holds no state, so it need not be remembered per call. With a null
    // indication, no press feedback is drawn.
    return this.clickable(
        interactionSource = NoRippleInteractionSource, // Usamos la instancia reutilizada sin ripple
        indication = null, // Eliminamos el efecto ripple
        onClick = { onClick() }
    )
}
