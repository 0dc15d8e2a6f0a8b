package es.lorravio.momo.features.documentsKYC.view

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import es.lorravio.momo.R
import es.lorravio.momo.features.changepin.view.composable.CongratsInfoScreen
import es.lorravio.momo.ui.composables.Toolbars
import es.lorravio.momo.ui.theme.AppTheme
import es.lorravio.momo.ui.theme.SecondaryColor
import es.lorravio.momo.ui.theme.White

/**
 * The close toolbar over the success notice; the close button and "Volver al inicio" both call
 * the caller's onBackClick.
 */
@Composable
fun DocumentConfirmationScreen(
    onBackClick: () -> Unit
) {
    // Scaffold is the main layout container in Jetpack Compose
    Scaffold(
        topBar = {
            Toolbars.CloseToolbar(onBackClick, SecondaryColor, White)
        },
        contentColor = White
    ) { padding ->
        Box(modifier = Modifier.padding(padding)) {
            CongratsInfoScreen(buttonText = stringResource(id = R.string.payment_back_home)) {
                onBackClick()
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
fun PreviewChangePasswordConfirmationScreen() {
    // AppTheme is applied so the theme colours resolve in the preview.
    AppTheme {
        DocumentConfirmationScreen(
            onBackClick = {}
        )
    }
}
