package es.lorravio.momo.features.changepin.view.composable

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import es.lorravio.momo.R
import es.lorravio.momo.ui.composables.Toolbars
import es.lorravio.momo.ui.theme.AppTheme
import es.lorravio.momo.ui.theme.secondaryColor
import es.lorravio.momo.ui.theme.white

/**
 * The toolbar's close button is the only control wired to onBackClick.
 */
@Composable
fun ChangePinConfirmationScreen(
    onBackClick: () -> Unit
) {
    // The CloseToolbar's button and background colours are set explicitly rather than taken from
    // the theme.
    Scaffold(
        topBar = {
            Toolbars.CloseToolbar(
                onBackClick = onBackClick,
                buttonColor = secondaryColor,
                backgroundColor = white
            )
        },
        content = {
            CongratsInfoScreen(
                buttonText = stringResource(id = R.string.payment_back_home)
            ) {

            }
        }
    )
}

/**
 * Wrapped in AppTheme so Material components in the preview use the app theme.
 */
@Preview(showBackground = true)
@Composable
fun PreviewChangePinConfirmationScreen() {
    AppTheme {
        ChangePinConfirmationScreen {

        }
    }
}
