/*
 * Renders a full-screen notice that an address change succeeded, with a close toolbar wired to
 * onBackClick, a bold title, one centered confirmation line and a 320 dp building illustration.
 * The layout mirrors the email confirmation screen: Scaffold padding, a padded centered column,
 * and weighted spacers around the image.
 */
package es.lorravio.momo.features.editcustomer.view.composable

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import es.lorravio.momo.R
import es.lorravio.momo.ui.composables.Toolbars
import es.lorravio.momo.ui.theme.AppTheme
import es.lorravio.momo.ui.theme.PrimaryColor
import es.lorravio.momo.ui.theme.SecondaryColor
import es.lorravio.momo.ui.theme.White
import es.lorravio.momo.ui.theme.typography

@Composable
fun ChangeAddressConfirmationScreen(onBackClick: () -> Unit) {
    // The lambda's padding keeps the content below the close toolbar. The Texts override the White
    // default content color with PrimaryColor.
    Scaffold(
        topBar = {
            Toolbars.CloseToolbar(onBackClick, SecondaryColor, White)
        },
        contentColor = White
    ) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(it),
            contentAlignment = Alignment.Center
        ) {
            Column(
                modifier = Modifier
                    .padding(16.dp)
                    .fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // This leading spacer adds 16 dp above the title, on top of the column's own 16 dp
                // padding.
                Spacer(modifier = Modifier.height(16.dp))

                Text(
                    text = stringResource(id = R.string.address_changed),
                    style = typography.titleLarge.copy(fontWeight = FontWeight.Bold),
                    color = PrimaryColor
                )

                Spacer(modifier = Modifier.height(16.dp))

                Text(
                    text = stringResource(id = R.string.address_changed_confirmation),
                    style = typography.titleSmall,
                    textAlign = TextAlign.Center,
                    color = PrimaryColor
                )

                // This spacer and the one after the image have equal weights, so they share the
                // height the texts leave and center the image in the space below them.
                Spacer(modifier = Modifier.weight(1f))

                // A null contentDescription treats the building image as decorative for
                // accessibility services.
                Image(
                    modifier = Modifier.size(320.dp),
                    painter = painterResource(id = R.drawable.img_building),
                    contentDescription = null
                )

                Spacer(modifier = Modifier.weight(1f))
            }
        }
    }
}

/**
 * Shows the address confirmation inside AppTheme with a no-op close callback, so typography and
 * colors resolve as at runtime in the preview.
 */
@Preview(showBackground = true)
@Composable
fun PreviewChangePasswordConfirmationScreen() {
    AppTheme {
        ChangeAddressConfirmationScreen(onBackClick = {})
    }
}
