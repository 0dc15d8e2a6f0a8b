/*
 * Renders each UIElements component inside AppTheme so it can be viewed in the Compose preview
 * pane, one parameterless @Preview function per group of widgets. Most previews pass constant
 * values and no-op callbacks, so clicking or typing in an interactive preview leaves what is shown
 * unchanged. Only the selector preview keeps real state: a remembered string is read by both
 * selectors and rewritten by their callbacks. AppTheme supplies the color scheme, typography and
 * shapes, and its Surface fills the whole preview.
 */
package es.lorravio.momo.ui.composables.previews

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import es.lorravio.momo.R
import es.lorravio.momo.ui.composables.UIElements
import es.lorravio.momo.ui.theme.AppTheme

@Preview
@Composable
fun CustomWhiteButtonPreview() {
    // AppTheme provides the app's MaterialTheme colors, typography and shapes to everything inside
    // it, so the preview uses those values rather than the library defaults.
    AppTheme {
        Column {
            Row {
                // The Row puts this 40.dp spacer before the button, so the button starts 40.dp
                // from the left edge and ends at 290.dp.
                Spacer(modifier = Modifier.width(40.dp))
                UIElements.CustomWhiteButton(modifier = Modifier.width(250.dp), onClick = {}, text = "Whit buttons")
            }
        }
    }
}


@Preview
@Composable
fun CustomPrimaryButtonPreview() {
    AppTheme {
        UIElements.CustomPrimaryButton(modifier = Modifier.width(250.dp), onClick = { }, text = "Hello Jetpack Compose")
    }
}


@Preview
@Composable
fun CustomTransparentButtonPreview() {
    AppTheme {
        UIElements.CustomTransparentButton(onClick = { }, text = "Hello Jetpack Compose", modifier = Modifier.width(250.dp))
    }
}


@Preview
@Composable
fun PreviewSecondaryMenuButton() {
    AppTheme {
        // R.drawable.ic_search must exist as a drawable resource, or this preview does not
        // compile.
        UIElements.SecondaryMenuButton(onClick = { /* Acción de clic */ }, image = R.drawable.ic_search, text = "Hello")
    }
}

@Preview
@Composable
fun LoginTextFieldPreview() {
    AppTheme {
        // spacedBy puts 16.dp only between the children, so three fields give two gaps, while the
        // padding adds 16.dp around the whole column.
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // The value is a fixed empty string and onValueChange drops input, so the field stays
            // empty even if it is typed into interactively.
            UIElements.CustomTextField(
                value = "",
                onValueChange = {},
                label = "Email *",
                modifier = Modifier.width(250.dp)
            )

            UIElements.CustomPasswordTextField(
                value = "",
                onValueChange = {},
                label = "Password *",
                modifier = Modifier.width(250.dp),
            )

            UIElements.CustomTextField(
                value = "",
                onValueChange = {},
                label = "Documents *",
                modifier = Modifier.width(250.dp),
            )
        }
    }
}


@Preview
@Composable
fun CustomPasswordTextFieldPreview() {
    AppTheme {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {

            UIElements.CustomPasswordTextField(
                value = "",
                onValueChange = {},
                label = "Password *",
                modifier = Modifier.width(250.dp),
            )

            // This second field is non-empty and has isError set, so it appears next to the empty,
            // non-error field above for comparison.
            UIElements.CustomPasswordTextField(
                value = "secret",
                onValueChange = {},
                label = "Password *",
                modifier = Modifier.width(250.dp),
                isError = true,
            )
        }
    }
}


@Preview
@Composable
fun CustomTextFieldPreview() {
    AppTheme {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {

            UIElements.CustomTextField(
                value = "",
                onValueChange = {},
                label = "Name *",
                modifier = Modifier.width(250.dp),
            )

            // A non-empty value, shown next to the empty field above.
            UIElements.CustomTextField(
                value = "Ana",
                onValueChange = {},
                label = "Name *",
                modifier = Modifier.width(250.dp),
            )
        }
    }
}


@Preview
@Composable
fun CustomSelectorFieldPreview() {
    AppTheme {
        // Held with remember so it persists across recompositions in the interactive preview.
        // Both selector fields read this one value, so each starts out showing "Options".
        var selectedOption by remember { mutableStateOf("Options") }
        // The first entry equals the initial selectedOption, so the starting value is one of the
        // listed choices.
        val options = listOf("Options", "Option 1", "Option 2")
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {

            UIElements.CustomSelectorField(
                label = "Options not selected *",
                options = options,
                selectedOption = selectedOption,
                onOptionSelected = { selectedOption = it },
                modifier = Modifier.width(250.dp),
            )

            // This selector is the same as the one above except for isError = true, and it shares
            // the same state, so picking an option in either one updates both.
            UIElements.CustomSelectorField(
                label = "Options not selected *",
                options = options,
                selectedOption = selectedOption,
                onOptionSelected = { selectedOption = it },
                modifier = Modifier.width(250.dp),
                isError = true,
            )

            UIElements.CustomTextField(
                value = "",
                onValueChange = {},
                label = "Name *",
                modifier = Modifier.width(250.dp),
            )
        }
    }
}
