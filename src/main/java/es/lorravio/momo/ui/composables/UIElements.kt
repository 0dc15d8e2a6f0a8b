/*
 * Wraps Material3 buttons, text fields, a dropdown selector, a checkbox, icons and a full-bleed
 * image in the app's colours and type styles, so screens call one function per control instead of
 * setting colours each time. Most members keep no state of their own: the caller passes the value
 * and gets each change through a callback, and the control shows whatever the caller stores. The
 * exceptions hold only view state. The login and password fields remember a
 * MutableInteractionSource to track focus. The password field keeps its show/hide flag with
 * rememberSaveable, and the selector keeps whether its list is open with remember.
 */
package es.lorravio.momo.ui.composables

import androidx.annotation.DrawableRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import es.lorravio.momo.ui.theme.Black
import es.lorravio.momo.ui.theme.CheckboxCheckedColor
import es.lorravio.momo.ui.theme.GrayDark
import es.lorravio.momo.ui.theme.GrayMedium
import es.lorravio.momo.ui.theme.PrimaryColor
import es.lorravio.momo.ui.theme.RedError
import es.lorravio.momo.ui.theme.White
import es.lorravio.momo.ui.theme.typography

/**
 * The app's buttons, fields and images. Each button shows its text; each field shows its label and
 * hands every edit to the caller, which owns the value.
 */
object UIElements {

    /**
     * Filled button whose four colours all come from parameters; the disable* pair only shows
     * while enabled is false.
     */
    @Composable
    fun CustomPrimaryButton(
        modifier: Modifier = Modifier,
        onClick: () -> Unit,
        text: String,
        enabled: Boolean = true,
        containerColor: Color = PrimaryColor,
        fontColor: Color = White,
        disableContainerColor: Color = GrayMedium,
        disableContentColor: Color = GrayDark,
    ) {
        // With enabled false the button takes the disabled colours and Material3 does not call
        // onClick.
        Button(
            onClick = onClick,
            modifier = modifier,
            enabled = enabled,
            colors = ButtonDefaults.buttonColors(
                containerColor = containerColor,
                contentColor = fontColor,
                disabledContainerColor = disableContainerColor,
                disabledContentColor = disableContentColor
            )
        ) {
            // No colour is set here, so the text follows the button's content colour, which
            // switches with enabled.
            Text(text = text, style = typography.labelLarge)
        }
    }

    /**
     * No fill and no border: only the text, in fontColor.
     */
    @Composable
    fun CustomTransparentButton(
        onClick: () -> Unit,
        text: String,
        modifier: Modifier = Modifier,
        enabled: Boolean = true,
        fontColor: Color = PrimaryColor,
    ) {
        // Only the content colour is overridden; the empty container and the disabled text colour
        // come from the Material3 text-button defaults.
        TextButton(
            onClick = onClick,
            modifier = modifier,
            enabled = enabled,
            colors = ButtonDefaults.textButtonColors(contentColor = fontColor)
        ) {
            Text(text = text, style = typography.labelLarge)
        }
    }

    /**
     * Always enabled, since there is no enabled parameter; white fill with the text in textColor.
     */
    @Composable
    fun CustomWhiteButton(
        modifier: Modifier = Modifier,
        onClick: () -> Unit,
        text: String,
        textColor: Color = PrimaryColor,
    ) {
        Button(
            onClick = onClick,
            modifier = modifier,
            colors = ButtonDefaults.buttonColors(containerColor = White, contentColor = textColor)
        ) {
            Text(text = text, style = typography.labelLarge)
        }
    }

    /**
     * White button for the remembered-user login, drawn over the primary background.
     */
    @Composable
    fun RememberedLoginUIButton(
        modifier: Modifier = Modifier,
        onClick: () -> Unit,
        buttonText: String,
        isEnabled: Boolean = true,
    ) {
        // The disabled colours are the enabled ones at 60% alpha, so a disabled button keeps its
        // look and is only faded.
        Button(
            onClick = onClick,
            modifier = modifier,
            enabled = isEnabled,
            colors = ButtonDefaults.buttonColors(
                containerColor = White,
                contentColor = PrimaryColor,
                disabledContainerColor = White.copy(alpha = 0.6f),
                disabledContentColor = PrimaryColor.copy(alpha = 0.6f)
            )
        ) {
            Text(text = buttonText, style = typography.labelLarge)
        }
    }

    /**
     * Icon above its text; the whole column is the click target.
     */
    @Composable
    fun SecondaryMenuButton(
        onClick: () -> Unit,
        @DrawableRes image: Int,
        text: String,
        color: Color = PrimaryColor,
        modifier: Modifier = Modifier,
    ) {
        // clickable comes after the caller's modifier, so padding passed in through modifier lies
        // outside the tap area.
        Column(
            modifier = modifier.clickable(onClick = onClick),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // contentDescription is null because the Text below already names the action; the icon
            // is 30 dp whatever the drawable's own size.
            Icon(
                painter = painterResource(id = image),
                contentDescription = null,
                tint = color,
                modifier = Modifier.size(30.dp)
            )
            // Both icon tint and label use color, so they always match; 6 dp separates them.
            Spacer(Modifier.height(6.dp))
            Text(text = text, color = color, style = typography.bodyMedium)
        }
    }

    /**
     * One option of a single-choice list: the selected one is outlined in the primary colour.
     */
    @Composable
    fun CustomSelectButton(
        onClick: () -> Unit,
        title: String,
        isSelected: Boolean,
        modifier: Modifier = Modifier,
    ) {
        // Selected gives a 2 dp PrimaryColor border and PrimaryColor text; unselected gives a 1 dp
        // GrayDark border and Black text.
        OutlinedButton(
            onClick = onClick,
            modifier = modifier,
            border = BorderStroke(if (isSelected) 2.dp else 1.dp, if (isSelected) PrimaryColor else GrayDark),
            colors = ButtonDefaults.outlinedButtonColors(contentColor = if (isSelected) PrimaryColor else Black)
        ) {
            Text(text = title, style = typography.bodyMedium)
        }
    }

    /**
     * Shows [label] as the field label. maxLength drops edits longer than it; a non-empty value
     * shorter than minLength or not matching textFormatPattern shows the error state.
     */
    @Composable
    fun CustomTextField(
        value: String,
        onValueChange: (String) -> Unit,
        label: String,
        modifier: Modifier = Modifier,
        enabled: Boolean = true,
        textColor: Color = Black,
        icon: (@Composable () -> Unit)? = null,
        isLast: Boolean = false,
        isPassword: Boolean = false,
        minLength: Int = 0,
        maxLength: Int = Int.MAX_VALUE,
        maxLines: Int = 1,
        textFormatPattern: Regex? = null,
    ) {
        // An empty value is never an error, so a fresh field is not marked before typing. With no
        // pattern, textFormatPattern?.matches gives null, and null == false is false, so only a
        // given pattern is checked; Regex.matches needs the whole string to match. Example:
        // minLength 8 with "ES12" is an error, "" is not.
        val isError = value.isNotEmpty() &&
            (value.length < minLength || textFormatPattern?.matches(value) == false)
        // An edit longer than maxLength is dropped whole, not cut: with maxLength 10 and 9
        // characters shown, pasting 5 more leaves the 9 unchanged. maxLines 1 also makes the field
        // single-line. isLast picks Done over Next. isPassword both masks the text and asks for a
        // password keyboard. textColor drives text, label and border in both focus states; error
        // colours come from the defaults.
        OutlinedTextField(
            value = value,
            onValueChange = { if (it.length <= maxLength) onValueChange(it) },
            modifier = modifier,
            enabled = enabled,
            label = { Text(label) },
            leadingIcon = icon,
            isError = isError,
            singleLine = maxLines == 1,
            maxLines = maxLines,
            visualTransformation = if (isPassword) PasswordVisualTransformation() else VisualTransformation.None,
            keyboardOptions = KeyboardOptions(
                keyboardType = if (isPassword) KeyboardType.Password else KeyboardType.Text,
                imeAction = if (isLast) ImeAction.Done else ImeAction.Next
            ),
            colors = OutlinedTextFieldDefaults.colors(
                focusedTextColor = textColor,
                unfocusedTextColor = textColor,
                disabledTextColor = textColor.copy(alpha = 0.6f),
                focusedLabelColor = textColor,
                unfocusedLabelColor = textColor,
                focusedBorderColor = textColor,
                unfocusedBorderColor = textColor
            )
        )
    }

    /**
     * Email field of the login screen. The leading icon switches to focusedLeadingIcon while the
     * field has focus.
     */
    @Composable
    fun LoginTextField(
        value: String,
        onValueChange: (String) -> Unit,
        label: String,
        @DrawableRes leadingIcon: Int,
        @DrawableRes focusedLeadingIcon: Int,
        modifier: Modifier = Modifier,
        labelColor: Color = GrayDark,
        focusedBorderColor: Color = GrayDark,
        borderColor: Color = GrayDark,
        textColor: Color = Black,
    ) {
        // Remembered so the same source outlives recomposition; the field below reports its focus
        // changes into it.
        val interactionSource = remember { MutableInteractionSource() }
        // True while the field has focus; each change recomposes the leading icon.
        val focused by interactionSource.collectIsFocusedAsState()
        // Edits reach the caller unfiltered. labelColor also tints the leading icon in both focus
        // states, so focusedLeadingIcon changes the drawable, not its colour.
        OutlinedTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = modifier,
            label = { Text(label) },
            leadingIcon = {
                Icon(
                    painter = painterResource(if (focused) focusedLeadingIcon else leadingIcon),
                    contentDescription = null
                )
            },
            singleLine = true,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email, imeAction = ImeAction.Next),
            interactionSource = interactionSource,
            colors = OutlinedTextFieldDefaults.colors(
                focusedTextColor = textColor,
                unfocusedTextColor = textColor,
                focusedLabelColor = labelColor,
                unfocusedLabelColor = labelColor,
                focusedBorderColor = focusedBorderColor,
                unfocusedBorderColor = borderColor,
                focusedLeadingIconColor = labelColor,
                unfocusedLeadingIconColor = labelColor
            )
        )
    }

    /**
     * Hides the text. With both showPasswordDrawable and hidePasswordDrawable a trailing button
     * toggles between hidden and plain text; without them the text stays hidden.
     */
    @Composable
    fun CustomPasswordTextField(
        value: String,
        onValueChange: (String) -> Unit,
        label: String,
        modifier: Modifier = Modifier,
        leadingIcon: Painter? = null,
        focusedLeadingIcon: Painter? = null,
        isError: Boolean = false,
        labelColor: Color = GrayDark,
        textColor: Color = Black,
        borderColor: Color = GrayDark,
        focusedBorderColor: Color = GrayDark,
        leadingIconColor: Color = labelColor,
        cursorColor: Color = textColor,
        showPasswordDrawable: Painter? = null,
        hidePasswordDrawable: Painter? = null,
    ) {
        // Starts hidden. rememberSaveable keeps the choice when the activity is recreated, and
        // each field instance keeps its own flag.
        var visible by rememberSaveable { mutableStateOf(false) }
        // Focus tracking as in LoginTextField; here it only picks the leading icon.
        val interactionSource = remember { MutableInteractionSource() }
        val focused by interactionSource.collectIsFocusedAsState()
        // focusedLeadingIcon is used only while focused and non-null; otherwise leadingIcon, and
        // if that is null too, icon?.let yields null and no leading icon is shown.
        val icon = if (focused && focusedLeadingIcon != null) focusedLeadingIcon else leadingIcon
        // With either drawable missing, trailingIcon is null, visible can never turn true and the
        // text stays masked. isError sets only the border colour, to RedError.
        OutlinedTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = modifier,
            label = { Text(label) },
            leadingIcon = icon?.let { { Icon(painter = it, contentDescription = null) } },
            trailingIcon = if (showPasswordDrawable != null && hidePasswordDrawable != null) {
                {
                    // Flipping visible recomposes the field and switches visualTransformation
                    // between masked and plain.
                    IconButton(onClick = { visible = !visible }) {
                        // Drawable and description show what the next tap will do: while the text
                        // is shown, it offers hiding.
                        Icon(
                            painter = if (visible) hidePasswordDrawable else showPasswordDrawable,
                            contentDescription = if (visible) "Ocultar contraseña" else "Mostrar contraseña"
                        )
                    }
                }
            } else null,
            isError = isError,
            singleLine = true,
            visualTransformation = if (visible) VisualTransformation.None else PasswordVisualTransformation(),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
            interactionSource = interactionSource,
            colors = OutlinedTextFieldDefaults.colors(
                focusedTextColor = textColor,
                unfocusedTextColor = textColor,
                focusedLabelColor = labelColor,
                unfocusedLabelColor = labelColor,
                focusedBorderColor = focusedBorderColor,
                unfocusedBorderColor = borderColor,
                focusedLeadingIconColor = leadingIconColor,
                unfocusedLeadingIconColor = leadingIconColor,
                cursorColor = cursorColor,
                errorBorderColor = RedError
            )
        )
    }

    /**
     * Decimal amount field; [placeholder] is shown as the field label.
     */
    @Composable
    fun AmountTextField(
        amount: String,
        onAmountChange: (String) -> Unit,
        placeholder: String,
        modifier: Modifier = Modifier,
    ) {
        // The Decimal keyboard only chooses which keys are offered. Every change, pasted text
        // included, goes straight to onAmountChange, so parsing and checking are the caller's.
        // Colours are the Material3 defaults.
        OutlinedTextField(
            value = amount,
            onValueChange = onAmountChange,
            modifier = modifier,
            label = { Text(placeholder) },
            singleLine = true,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal, imeAction = ImeAction.Next)
        )
    }

    /**
     * Account number field: a [CustomTextField] with the same length rules.
     */
    @Composable
    fun IBANTextField(
        value: String,
        onValueChange: (String) -> Unit,
        label: String,
        modifier: Modifier = Modifier,
        minLength: Int = 0,
        maxLength: Int = Int.MAX_VALUE,
    ) {
        // No pattern is passed, so only minLength and maxLength apply; isLast stays false, giving
        // the Next action, and the text stays Black.
        CustomTextField(
            value = value,
            onValueChange = onValueChange,
            label = label,
            modifier = modifier,
            minLength = minLength,
            maxLength = maxLength
        )
    }

    /**
     * Read-only field that opens the list of [options]; picking one calls onOptionSelected.
     */
    @Composable
    fun CustomSelectorField(
        label: String,
        options: List<String>,
        selectedOption: String?,
        onOptionSelected: (String) -> Unit,
        modifier: Modifier = Modifier,
        isError: Boolean = false,
    ) {
        // Plain remember, so an open list closes again if the activity is recreated.
        var expanded by remember { mutableStateOf(false) }
        // The Box sets the size the overlay matches and anchors the menu; modifier lands on the
        // Box, not on the field.
        Box(modifier = modifier) {
            // Nothing is ever typed here; a null selection shows as an empty field, and isError
            // only colours it.
            OutlinedTextField(
                value = selectedOption ?: "",
                onValueChange = {},
                readOnly = true,
                label = { Text(label) },
                isError = isError,
                singleLine = true
            )
            // The field itself is read-only; this layer over it takes the tap that opens the list.
            Box(
                Modifier
                    .matchParentSize()
                    .clickable { expanded = true }
            )
            // Dismissing the list by tapping outside or going back closes it without calling
            // onOptionSelected.
            DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
                // Items follow the order of options. Each click closes the list first, then
                // reports that option's text, so duplicate texts report the same string.
                options.forEach { option ->
                    DropdownMenuItem(
                        text = { Text(option) },
                        onClick = {
                            expanded = false
                            onOptionSelected(option)
                        }
                    )
                }
            }
        }
    }

    /**
     * Checked uses CheckboxCheckedColor and unchecked GrayDark; with isEnabled false, the disabled
     * colours come from the defaults and taps are ignored.
     */
    @Composable
    fun CustomCheckbox(
        checked: Boolean,
        onCheckedChange: (Boolean) -> Unit,
        modifier: Modifier = Modifier,
        isEnabled: Boolean = true,
    ) {
        Checkbox(
            checked = checked,
            onCheckedChange = onCheckedChange,
            modifier = modifier,
            enabled = isEnabled,
            colors = CheckboxDefaults.colors(checkedColor = CheckboxCheckedColor, uncheckedColor = GrayDark)
        )
    }

    /**
     * Decorative icon: with contentDescription null, accessibility services skip it, and the
     * caller must choose the tint.
     */
    @Composable
    fun ImageIcon(
        @DrawableRes resourceId: Int,
        tint: Color,
        modifier: Modifier = Modifier,
    ) {
        Icon(painter = painterResource(id = resourceId), contentDescription = null, modifier = modifier, tint = tint)
    }

    /**
     * Like ImageIcon, but the caller gives the description, which may be null, and the tint
     * defaults to Black.
     */
    @Composable
    fun IconFromDrawable(
        @DrawableRes drawable: Int,
        contentdescription: String?,
        modifier: Modifier = Modifier,
        tint: Color = Black,
    ) {
        Icon(painter = painterResource(id = drawable), contentDescription = contentdescription, modifier = modifier, tint = tint)
    }

    /**
     * The image cropped to fill the bounds the modifier gives it.
     */
    @Composable
    fun FullScreenImage(
        @DrawableRes resourceId: Int,
        contentDescription: String?,
        modifier: Modifier = Modifier,
    ) {
        // Crop scales the image to cover the whole area and keeps its aspect ratio, cutting off
        // what overflows instead of leaving bars; only modifier sets the size.
        Image(
            painter = painterResource(id = resourceId),
            contentDescription = contentDescription,
            modifier = modifier,
            contentScale = ContentScale.Crop
        )
    }
}
