/*
 * Fixed-width numeric input for one character of a code. Its text lives in the caller's state and
 * is shown centred in 20 sp.
 */
package es.lorravio.momo.core.base.view.composable

import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import es.lorravio.momo.ui.theme.Black
import es.lorravio.momo.ui.theme.GrayDark
import es.lorravio.momo.ui.theme.PrimaryColor

/**
 * One box of an SMS code. Every edit goes to onValueChange as typed; the caller keeps one
 * character per box and moves the focus.
 */
@Composable
fun SmsCodeBox(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier
) {
    // The field adds no length limit or digit filter, so a paste of several characters reaches
    // onValueChange whole. KeyboardType.Number only picks the keyboard, and the caller must trim
    // and validate. Each box is 52 dp wide.
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier.width(52.dp),
        singleLine = true,
        textStyle = TextStyle(fontSize = 20.sp, textAlign = TextAlign.Center, color = Black),
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
        colors = OutlinedTextFieldDefaults.colors(
            focusedBorderColor = PrimaryColor,
            unfocusedBorderColor = GrayDark
        )
    )
}
