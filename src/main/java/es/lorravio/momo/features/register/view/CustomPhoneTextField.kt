/*
 * Renders a bordered phone-number input made of two parts: a tappable country selector and a
 * single-line text field that opens the phone keyboard. The selector shows a flag loaded from app
 * assets by the lowercased country code, then a dropdown arrow, then a vertical divider. Typed
 * text passes through the optional transform and then the length check before it reaches
 * onValueChange, so the caller owns and supplies the text. Flag bitmaps are decoded once per asset
 * name and kept across recompositions, and a missing asset just leaves the flag out.
 */
package es.lorravio.momo.features.register.view

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import es.lorravio.momo.R
import es.lorravio.momo.ui.theme.Black
import es.lorravio.momo.ui.theme.GrayDark
import es.lorravio.momo.ui.theme.typography

/**
 * The field always shows the value it is given, so input rejected by maxLength leaves the previous
 * text on screen.
 */
@Composable
fun CustomPhoneTextField(
    value: String,
    countryCode: String,
    onValueChange: (String) -> Unit,
    onTapGesture: () -> Unit,
    placeholder: String,
    modifier: Modifier = Modifier,
    maxLength: Int = Int.MAX_VALUE,
    transform: ((String) -> String)? = null,
    enabled: Boolean = true
) {
    var isFocused by remember { mutableStateOf(false) }

    Box(
        modifier = modifier
            .background(Color.Transparent)
            .border(
                width = 1.dp,
                color = GrayDark,
                shape = RoundedCornerShape(15.dp)
            )
            .height(58.dp)
            .padding(horizontal = 20.dp, vertical = 0.dp),
        contentAlignment = Alignment.CenterStart
    ) {
        Row(
            modifier = Modifier
                .fillMaxSize(),
            horizontalArrangement = Arrangement.spacedBy(15.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Keying pointerInput on onTapGesture restarts the tap detector whenever a new lambda
            // is passed, so the latest callback runs. Only the flag, arrow and divider react to
            // taps, not the text field.
            Row(
                modifier = Modifier
                    .pointerInput(onTapGesture) {
                        detectTapGestures {
                            onTapGesture()
                        }
                    },
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // For example, "ES" becomes "es", which loads flags/es.png. The lowered code is
                // also the cache key.
                val loweredCountryCode = countryCode.lowercase()
                val flagBitmap = LoadImageFromAssets(loweredCountryCode)
                // When the flag cannot be loaded, no image is drawn but the arrow and divider
                // still appear.
                flagBitmap?.let {
                    Image(
                        bitmap = it.asImageBitmap(),
                        contentDescription = "Imagen desde assets",
                        modifier = Modifier.size(30.dp),
                        contentScale = ContentScale.Fit
                    )
                }
                Icon(
                    painter = painterResource(id = R.drawable.ic_flecha_off_down),
                    contentDescription = null,
                    modifier = Modifier.size(15.dp),
                    tint = GrayDark
                )
                // Vertical divider drawn at the right edge of the country selector
                Canvas(modifier = Modifier.fillMaxHeight()) {
                    val strokeWidth = 1.dp.toPx()
                    // The Canvas has no width set, so the rectangle starts at x = size.width and
                    // extends strokeWidth pixels to the right, beyond the Canvas's own bounds,
                    // across its full height.
                    drawRect(
                        color = GrayDark,
                        topLeft = Offset(size.width, 0f),
                        size = Size(strokeWidth, size.height)
                    )
                }
            }
            // Grey text marks an empty or disabled field. Medium weight is used only while the
            // value is empty.
            val textColor = if (value.isEmpty() || !enabled) GrayDark else Black
            val fontWeight =
                if (value.isEmpty()) FontWeight.Medium else FontWeight.Normal


            // The transform runs before the length check, so maxLength counts transformed
            // characters. For example, with maxLength 9, a transformed result of 10 characters is
            // dropped and the field keeps its old value.
            BasicTextField(
                value = value,
                onValueChange = { input ->
                    val transformed =
                        transform?.invoke(input) ?: input

                    if (transformed.length <= maxLength) {
                        onValueChange(transformed)
                    }
                },
                modifier = Modifier
                    .fillMaxSize()
                    .onFocusChanged {
                        isFocused = it.isFocused
                    },
                enabled = enabled,
                readOnly = false,
                textStyle = typography.bodyLarge.copy(
                    color = textColor,
                    fontSize = 20.sp,
                    fontWeight = fontWeight
                ),
                singleLine = true,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
                decorationBox = { innerTextField ->
                    Box(
                        modifier = Modifier.fillMaxSize(),
                        contentAlignment = Alignment.CenterStart
                    ) {
                        // The placeholder shares the Box with the inner text field and is drawn
                        // before it, so the cursor paints over the placeholder while the value is
                        // empty.
                        if (value.isEmpty()) {
                            Text(
                                text = placeholder,
                                style = typography.labelLarge.copy(
                                    color = GrayDark,
                                    fontWeight = FontWeight.Medium
                                )
                            )
                        }
                        innerTextField()
                    }
                }
            )
        }
    }
}

/**
 * Opens flags/<assetName>.png from the app assets and decodes it, closing the stream through use.
 * remember(assetName) means decoding happens only when the name changes. Any exception, such as a
 * missing file, is printed and turns into null. decodeStream can also return null for data it
 * cannot decode.
 */
@Composable
fun LoadImageFromAssets(assetName: String): Bitmap? {
    val context = LocalContext.current

    return remember(assetName) {
        try {
            val inputStream = context.assets.open("flags/$assetName.png")
            inputStream.use { BitmapFactory.decodeStream(it) }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}

/**
 * Preview with the "es" flag, an uppercase transform that leaves digits unchanged, and a
 * 100-character limit, with the text held in local state.
 */
@Preview(showBackground = true)
@Composable
fun CustomPhoneTextFieldPreview(){
    var text by remember { mutableStateOf("") }
    CustomPhoneTextField(
        value = text,
        countryCode = "es",
        onValueChange = { text = it },
        onTapGesture = {},
        placeholder = "Móvil",
        modifier = Modifier
            .fillMaxWidth(),
        maxLength = 100,
        transform = {it.uppercase()},
        enabled = true
    )
}
