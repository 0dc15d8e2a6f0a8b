/*
 * Draws a bordered, fixed-height field that shows a value or a placeholder and reacts to taps
 * instead of taking typed input. A tap anywhere on the field calls onClick. The trailing slot
 * holds one of three things, chosen by flags: an upload or delete text action, a calendar icon, or
 * a down arrow. The field keeps no state of its own, so the caller must update value from its
 * callbacks.
 */
package es.lorravio.momo.features.register.view

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import es.lorravio.momo.R
import es.lorravio.momo.ui.theme.GrayDark
import es.lorravio.momo.ui.theme.PrimaryColor
import es.lorravio.momo.ui.theme.typography

/**
 * showAction wins over showCalendarIcon, and with both false the down arrow is shown; onDelete is
 * used only by the action text.
 */
@Composable
fun CustomSelectTextField(
    value: String,
    placeholder: String,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    onDelete: (() -> Unit)? = null,
    showAction: Boolean = false,
    showCalendarIcon: Boolean = false
) {
    // The border is drawn around the full 58dp box. Because clickable comes after padding, its tap
    // area covers only the space inside the 20dp side padding.
    Box(
        modifier = modifier
            .background(Color.Transparent)
            .border(
                width = 1.dp,
                color = GrayDark,
                shape = RoundedCornerShape(15.dp)
            )
            .height(58.dp)
            .padding(horizontal = 20.dp)
            .clickable { onClick() },
        contentAlignment = Alignment.CenterStart
    ) {
        Row(
            modifier = Modifier.fillMaxSize(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(15.dp)
        ) {
            // weight(1f) gives the text all the width left after the trailing element and the 15dp
            // gap, so long values end in an ellipsis instead of pushing that element out.
            Box(
                modifier = Modifier.weight(1f),
                contentAlignment = Alignment.CenterStart
            ) {
                // Only an empty string shows the placeholder; a value of spaces is shown as it is.
                Text(
                    text = if (value.isEmpty()) placeholder else value,
                    style = typography.labelLarge.copy(
                        color = GrayDark,
                        fontWeight = FontWeight.Medium
                    ),
                    overflow = TextOverflow.Ellipsis,
                    softWrap = false,
                    maxLines = 1
                )
            }

            if (showAction) {
                // Empty value gives "Subir" in PrimaryColor, anything else "Eliminar" in red. With
                // a value present and onDelete null, a tap here does nothing, and this label takes
                // the tap before the outer field's onClick can.
                Text(
                    text = if (value.isEmpty()) "Subir" else "Eliminar",
                    modifier = Modifier.clickable {
                        // Deletion needs both a handler and a non-empty value. While the label
                        // reads "Subir" (empty value), tapping it runs onClick.
                        if (onDelete != null && value.isNotEmpty()) {
                            onDelete()
                        } else if (value.isEmpty()) {
                            onClick()
                        }
                    },
                    style = typography.labelLarge.copy(
                        color = if (value.isEmpty()) PrimaryColor else Color.Red,
                        fontWeight = FontWeight.Medium
                    )
                )
            } else if (showCalendarIcon) {
                Icon(
                    painter = painterResource(R.drawable.ic_calendar),
                    contentDescription = null,
                    modifier = Modifier.size(15.dp),
                    tint = GrayDark
                )
            } else {
                Icon(
                    painter = painterResource(R.drawable.ic_flecha_off_down),
                    contentDescription = null,
                    modifier = Modifier.size(15.dp),
                    tint = GrayDark
                )
            }
        }
    }
}

@Composable
@Preview
fun CustomSelectTextFieldPreview() {
    // The state is never written, so the preview always shows the placeholder with the "Subir"
    // action.
    val state = remember { mutableStateOf("") }

    return CustomSelectTextField(
        value = state.value,
        placeholder = "Móvil",
        modifier = Modifier.fillMaxWidth(),
        onClick = {},
        onDelete = null,
        showAction = true,
        showCalendarIcon = false
    )
}
