/*
 * Draws one labelled row of a card detail settings list, with a title, an optional description, a
 * value line and an optional trailing icon, and can show a caller-supplied block above it. The
 * CardDetailSettingItemType decides the variant: Password masks the value behind an eye toggle,
 * Editable switches between a read-only value and PlaceholderBasicTextField through a pencil and
 * check icon, and Action makes the whole row clickable. Editing state stays local to the
 * composable, and the caller only hears about a new value through onValueChange when editing ends
 * and the value differs from the starting value.
 */
package es.lorravio.momo.features.cards.view.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import es.lorravio.momo.R
import es.lorravio.momo.core.util.noRippleClickable
import es.lorravio.momo.ui.theme.AppTheme
import es.lorravio.momo.ui.theme.Black
import es.lorravio.momo.ui.theme.GrayDark
import es.lorravio.momo.ui.theme.PrimaryColor
import es.lorravio.momo.ui.theme.RedError
import es.lorravio.momo.ui.theme.typography

import kotlinx.coroutines.delay

/**
 * Each row is padded by 15 dp spacers above and below; when showContent is true, content is drawn
 * before the top spacer.
 */
@Composable
fun CardDetailSettingItem(
    title: String,
    description: String? = null,
    titleColor: Color? = null,
    titleStyle: TextStyle? = null,
    subtitle: String? = null,
    valueColor: Color? = null,
    icon: Int? = null,
    iconColor: Color? = PrimaryColor,
    iconAlignment: Alignment.Vertical = Alignment.Bottom,
    itemType: CardDetailSettingItemType,
    onClick: (() -> Unit)? = null,
    onValueChange: ((String) -> Unit)? = null,
    hasError: Boolean = false,
    passwordVisible: Boolean = false,
    showContent: Boolean = false,
    content: (@Composable () -> Unit) = {},
) {
    // Seeded from hasError only on first composition, so later changes to hasError don't reach it.
    // While it is true, the edit icon is tinted RedError.
    var hasEditedError by remember { mutableStateOf(hasError) }
    // Also seeded once, from passwordVisible; after that only the eye icon toggles it.
    var isVisible by remember { mutableStateOf(passwordVisible) }

    var isInEditMode by remember { mutableStateOf(false) }
    // Holds the latest text typed in edit mode and is read when the check icon is tapped.
    var editedText by remember { mutableStateOf("") }

    // Editable rows without an onValueChange callback show their value read-only, with a grey,
    // inert icon.
    val isEditable = itemType is CardDetailSettingItemType.Editable && onValueChange != null

    // Runs after the icon click flips isInEditMode to true and loads the full subtitle, suffix
    // included, into editedText. If the user types nothing, the confirm step still compares it
    // correctly because it strips the suffix.
    LaunchedEffect(isInEditMode) {
        if (isInEditMode) {
            if (isEditable) {
                editedText = subtitle ?: ""
            }

        }
    }
    // Clears the error tint 2000 ms after it turns on; a restart of the key cancels the pending
    // delay.
    LaunchedEffect(hasEditedError) {
        if (hasEditedError) {
            delay(2000)
            hasEditedError = false
        }
    }

    if(showContent) {
        content()
    }
    Spacer(modifier = Modifier.height(15.dp))

    // Only Action rows that have an onClick get a row-wide click target; the other variants react
    // only through their icons.
    var modifier = Modifier.fillMaxWidth()
    if (itemType is CardDetailSettingItemType.Action && onClick != null) {
        modifier = modifier.noRippleClickable { onClick() }
    }


    Row(modifier = modifier, horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Bottom) {
        Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // An explicit titleStyle wins. Otherwise a row with a subtitle uses the smaller
            // bodySmall title, and a row without one uses bodyMedium at 16 sp.
            val resolvedTitleStyle = titleStyle ?:
            if (subtitle != null)
                typography.bodySmall.copy()
            else
                typography.bodyMedium.copy(fontSize = 16.sp)
            // titleStyle?.color is non-null whenever titleStyle is set, so GrayDark is used only
            // when both titleColor and titleStyle are null.
            val resolvedTitleColor = titleColor ?: titleStyle?.color ?: GrayDark

            Text(
                text = title,
                modifier = Modifier.align(Alignment.Start),
                color = resolvedTitleColor,
                style = resolvedTitleStyle
            )

            // The description reuses the resolved title style at 11 sp, but its colour falls back
            // straight to GrayDark and ignores titleStyle's colour.
            if (description != null) {
                Spacer(modifier = Modifier.height(2.dp))
                Text(
                    text = description,
                    modifier = Modifier.align(Alignment.Start),
                    color = titleColor ?: GrayDark,
                    style = resolvedTitleStyle.copy(fontSize = 11.sp)
                )
            }

            if (itemType is CardDetailSettingItemType.Password) {
                Spacer(modifier = Modifier.height(5.dp))
                // The mask always has the same fixed length, so the real value's length can't be
                // seen while it is hidden.
                val text = if (!isVisible) {
                    "••••••••"
                } else {
                    subtitle ?: ""
                }
                Text(
                    text = text,
                    modifier = Modifier.align(Alignment.Start),
                    color = valueColor ?: Black,
                    style = typography.bodyMedium.copy(fontSize = 16.sp)
                )
            } else if (itemType is CardDetailSettingItemType.Editable) {
                if (isEditable) {
                    if (isInEditMode) {
                        Spacer(modifier = Modifier.height(6.dp))
                        // The field starts from the subtitle without its "€" suffix, so a subtitle
                        // of "25€" opens as "25".
                        val text = subtitle?.removeSuffix("€") ?: ""
                        // PlaceholderBasicTextField is created fresh each time edit mode opens, so
                        // its remembered text starts over from the current subtitle.
                        PlaceholderBasicTextField(
                            onTextChanged = { editedText = it},
                            text = text,
                            requestFocus = isInEditMode,
                        )
                    } else {
                        Spacer(modifier = Modifier.height(6.dp))
                        Text(
                            text = subtitle ?: "",
                            modifier = Modifier.align(Alignment.Start),
                            color = valueColor ?: Black,
                            style = typography.bodyMedium.copy(fontSize = 16.sp)
                        )
                    }
                } else {
                    Spacer(modifier = Modifier.height(6.dp))
                    Text(
                        text = subtitle ?: "",
                        modifier = Modifier.align(Alignment.Start),
                        color = valueColor ?: Black,
                        style = typography.bodyMedium.copy(fontSize = 16.sp)
                    )
                }
            } else if (itemType is CardDetailSettingItemType.Action) {
                if (subtitle != null) {
                    Spacer(modifier = Modifier.height(6.dp))
                    Text(
                        text = subtitle,
                        modifier = Modifier.align(Alignment.Start),
                        color = valueColor ?: Black,
                        style = typography.bodyMedium.copy(fontSize = 16.sp)
                    )
                }
            } else {
                // Any other item type shows the subtitle as plain text, or an empty line when it
                // is null.
                Spacer(modifier = Modifier.height(6.dp))
                Text(
                    text = subtitle ?: "",
                    modifier = Modifier.align(Alignment.Start),
                    color = valueColor ?: Black,
                    style = typography.bodyMedium.copy(fontSize = 16.sp)
                )
            }
        }

        // Tapping the eye icon only flips the local isVisible, which switches both the masked text
        // and the icon drawable.
        if (itemType is CardDetailSettingItemType.Password) {
            Icon(
                painter = painterResource(id = if (isVisible) R.drawable.ic_mostrar_off else R.drawable.ic_mostrar_ko_off),
                contentDescription = null,
                modifier = Modifier
                    .size(24.dp)
                    .noRippleClickable {
                        isVisible = !isVisible
                    }
                    .align(iconAlignment),
                tint = PrimaryColor
            )
        } else if (itemType is CardDetailSettingItemType.Editable) {
            // Remembered per Editable branch. It holds the stripped value captured when editing
            // starts, which is the baseline for deciding whether anything changed.
            var initialEditedText by remember { mutableStateOf("") }
            Icon(
                painter = painterResource(id = if (!isInEditMode) R.drawable.ic_editar_off else R.drawable.ic_ok_off),
                contentDescription = null,
                modifier = Modifier
                    .size(24.dp)
                    .noRippleClickable {
                        // Example: the subtitle is "25€". Opening edit mode sets initialEditedText
                        // to "25". If the user types "30", confirming sends onValueChange("30").
                        // If they type nothing, editedText stays "25€", becomes "25" after
                        // stripping, and no callback is made.
                        if (isEditable) {
                            if (isInEditMode) {
                                // Values are compared and reported without the currency suffix
                                val newValue = editedText.removeSuffix("€")
                                if (newValue != initialEditedText && onValueChange != null) {
                                    onValueChange(newValue)
                                }
                            } else {
                                // Captured before the mode flips, so the baseline matches what the
                                // text field will show.
                                initialEditedText = subtitle?.removeSuffix("€") ?: ""
                            }
                            // Every click on an editable row toggles the mode, whether or not a
                            // value was reported.
                            isInEditMode = !isInEditMode
                        }
                    }
                    .align(iconAlignment),
                tint = if (hasEditedError) RedError else if (isEditable) PrimaryColor else GrayDark
            )
        } else if (itemType is CardDetailSettingItemType.Action) {
            // Action rows draw an icon only when an icon resource id is given; the icon itself has
            // no click handler.
            icon?.let {
                Icon(
                    painter = painterResource(id = icon),
                    contentDescription = null,
                    modifier = Modifier
                        .size(24.dp)
                        .align(iconAlignment),
                    tint = iconColor ?: PrimaryColor
                )
            }
        }
    }
    Spacer(modifier = Modifier.height(15.dp))
}

@Composable
@Preview
fun CardDetailSettingItemPreview() {
    AppTheme {
    }
}

/**
 * A single-line text field that shows a placeholder while it is empty and unfocused, can take
 * focus when asked, and clears focus when the keyboard's Done action is pressed.
 */
@Composable
fun PlaceholderBasicTextField(
    onTextChanged: (String) -> Unit,
    keyboardType: KeyboardType = KeyboardType.Text,
    requestFocus: Boolean = false,
    textColor: Color = Black,
    placeholderColor: Color = GrayDark,
    placeholder: String = "",
    text: String = "",
    modifier: Modifier = Modifier,
) {
    var isFocused by remember { mutableStateOf(false) }
    // Keeps the cursor at the end of the initial text, for example at index 2 for "25". Because
    // remember has no key, later changes to text don't reset what the user typed.
    var textFieldValue by remember { mutableStateOf(TextFieldValue(text = text, selection = TextRange(text.length))) }
    val focusManager = LocalFocusManager.current
    val focusRequester = remember { FocusRequester() }

    // Focus is requested each time requestFocus turns true. Re-keying on the same true value does
    // not request it again.
    LaunchedEffect(requestFocus) {
        if (requestFocus) {
            focusRequester.requestFocus()
        }
    }

    Column(modifier = modifier) {
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.TopStart) {
                // The placeholder sits under the field in the same Box and disappears as soon as
                // the field gains focus, even if it is still empty.
                if (textFieldValue.text.isEmpty() && !isFocused) {
                    Text(
                        text = placeholder,
                        color = placeholderColor,
                        style = typography.bodyMedium.copy(fontSize = 16.sp)
                    )
                }
                // Each edit updates the local TextFieldValue, keeping the selection, and passes
                // only the plain string to onTextChanged.
                BasicTextField(
                    value = textFieldValue,
                    onValueChange = {
                        textFieldValue = it
                        onTextChanged(it.text)
                    },
                    modifier = Modifier
                        .focusRequester(focusRequester)
                        .fillMaxWidth()
                        .background(Color.White)
                        .onFocusChanged { focusState -> isFocused = focusState.isFocused },
                    textStyle = typography.bodyMedium.copy(color = textColor, fontSize = 16.sp),
                    keyboardOptions = KeyboardOptions(
                        keyboardType = keyboardType,
                        imeAction = ImeAction.Done
                    ),
                    keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() }),
                    maxLines = 1
                )
            }
        }
    }
}
