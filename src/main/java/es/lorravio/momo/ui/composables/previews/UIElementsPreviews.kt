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
import es.lorravio.momo.ui.composables.CustomEmailTextField
import es.lorravio.momo.ui.composables.CustomPasswordTextField
import es.lorravio.momo.ui.composables.CustomPrimaryButton
import es.lorravio.momo.ui.composables.CustomSelectorField
import es.lorravio.momo.ui.composables.CustomStrokeButton
import es.lorravio.momo.ui.composables.CustomTextField
import es.lorravio.momo.ui.composables.CustomWhiteButton
import es.lorravio.momo.ui.composables.SecondaryMenuButton
import es.lorravio.momo.ui.composables.WhiteButtonWithIcon
import es.lorravio.momo.ui.theme.AppTheme

/**
 * Every preview wraps its content in AppTheme so the app's colors and shapes apply, not the
 * Material defaults.
 */
@Preview
@Composable
fun CustomWhiteButtonPreview() {
    AppTheme {
        Column {
            Row {
                // The 40dp spacer shifts each button in from the left edge of the preview.
                Spacer(modifier = Modifier.width(40.dp))
                CustomWhiteButton(text = "Whit buttons", 250.dp, onClick = {})
            }
            Row {
                Spacer(modifier = Modifier.width(40.dp))
                WhiteButtonWithIcon(text = "Whit buttons", 250.dp, null) {}
            }
        }
    }
}


@Preview
@Composable
fun CustomPrimaryButtonPreview() {
    AppTheme {
        CustomPrimaryButton(text = "Hello Jetpack Compose", 250.dp, onClick = { })
    }
}


@Preview
@Composable
fun CustomTransparentButtonPreview() {
    AppTheme {
        CustomStrokeButton(text = "Hello Jetpack Compose", 250.dp, onClick = { })
    }
}


@Preview
@Composable
fun PreviewSecondaryMenuButton() {
    AppTheme {
        SecondaryMenuButton("Hello", "World", iconRes = R.drawable.ic_search) { /* Acción de clic */ }
    }
}

/**
 * This preview gathers every text field variant in one column so they can be compared at a glance.
 */
@Preview
@Composable
fun LoginTextFieldPreview() {
    AppTheme {
        // Fields are padded 16dp from the edge and spaced 16dp apart, all at the same 250dp width.
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            CustomEmailTextField(
                label = "Email *",
                modifier = Modifier.width(250.dp)
            )

            // The two password fields differ only in textstyleEnalbe (true, then false), so both
            // styles render next to each other.
            CustomPasswordTextField(
                textstyleEnalbe = true,
                label = "Password *",
                modifier = Modifier.width(250.dp),
            )

            CustomPasswordTextField(
                textstyleEnalbe = false,
                label = "Password *",
                modifier = Modifier.width(250.dp),
            )

            CustomTextField(
                textstyleEnalbe = false,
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

            CustomPasswordTextField(
                textstyleEnalbe = true,
                label = "Password *",
                modifier = Modifier.width(250.dp),
            )

            CustomPasswordTextField(
                textstyleEnalbe = false,
                label = "Password *",
                modifier = Modifier.width(250.dp),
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

            CustomTextField(
                textstyleEnalbe = true,
                label = "Name *",
                modifier = Modifier.width(250.dp),
            )

            CustomTextField(
                textstyleEnalbe = false,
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
        // Both values are held with remember so they persist across recompositions in the
        // interactive preview.
        val showDialog = remember { mutableStateOf(false) }
        // Both selector fields read this one value, so each starts out showing "Options".
        var selectedOption by remember { mutableStateOf("Options") }
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {

            CustomSelectorField(
                selectedOption = selectedOption,
                onClick = {
                    showDialog.value = true
                },
                onDismiss = { showDialog.value = false },
                label = "Options not selected *",
                modifier = Modifier.width(250.dp),
            )

            // Same field as above but with isError = true, so the error look sits below the normal
            // one.
            CustomSelectorField(
                selectedOption = selectedOption,
                onClick = { showDialog.value = true },
                onDismiss = { showDialog.value = false },
                label = "Options not selected *",
                modifier = Modifier.width(250.dp),
                isError = true,
            )

            CustomTextField(
                textstyleEnalbe = false,
                label = "Name *",
                modifier = Modifier.width(250.dp),
            )
        }
    }
}
