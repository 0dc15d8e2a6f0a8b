/*
 * Renders a full-screen notice that verification emails were sent, with a close toolbar, a bold
 * title, two centered message lines and an illustration. EditEmailActivity slides it in from the
 * bottom once its view model's emailUpdateSuccess turns true. It passes finish as onBackClick, so
 * closing the toolbar ends that activity.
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
fun CancelChangeEmailConfirmationScreen(onBackClick: () -> Unit) {
    // The content lambda receives the padding the Scaffold reserves for the top bar, and applying
    // it below keeps the notice out from under the toolbar. contentColor makes White the default
    // for children, though every Text here overrides it with PrimaryColor.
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
                // copy keeps the theme's titleLarge size and spacing and overrides only the
                // weight.
                Text(
                    text = stringResource(id = R.string.email_verifications_sent),
                    style = typography.titleLarge.copy(fontWeight = FontWeight.Bold),
                    color = PrimaryColor
                )

                Spacer(modifier = Modifier.height(16.dp))

                Text(
                    text = stringResource(id = R.string.verification_email_message_first),
                    style = typography.titleSmall,
                    textAlign = TextAlign.Center,
                    color = PrimaryColor
                )

                Spacer(modifier = Modifier.height(8.dp))

                Text(
                    text = stringResource(id = R.string.verification_email_message_second),
                    style = typography.titleSmall,
                    textAlign = TextAlign.Center,
                    color = PrimaryColor
                )

                // The two equal weighted spacers split whatever height the texts leave, so the
                // image sits midway in the space below them. The weights also make the column take
                // the full bounded height instead of wrapping its children.
                Spacer(modifier = Modifier.weight(1f))

                // A null contentDescription marks the illustration as decorative, so accessibility
                // services skip it.
                Image(
                    modifier = Modifier.size(280.dp),
                    painter = painterResource(id = R.drawable.img_emails_sent),
                    contentDescription = null
                )

                Spacer(modifier = Modifier.weight(1f))
            }
        }
    }
}

/**
 * showBackground draws a background behind the composable in the IDE preview.
 */
@Preview(showBackground = true)
@Composable
fun PreviewCancelChangeEmailConfirmationScreen() {
    // Wrapping in the theme lets the typography and the colors resolve as they do at runtime.
    AppTheme {
        CancelChangeEmailConfirmationScreen(onBackClick = {})
    }
}
