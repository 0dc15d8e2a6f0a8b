/*
 * Shows the confirmation after a customer has been cancelled: a toolbar that only offers a close
 * action, above a notification panel with an icon, a title and body text.
 */
package es.lorravio.momo.features.customercancellation.view.composables

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.tooling.preview.Preview

import es.lorravio.momo.R
import es.lorravio.momo.R.drawable
import es.lorravio.momo.ui.composables.NeutralSignalNotification
import es.lorravio.momo.ui.composables.Toolbars
import es.lorravio.momo.ui.theme.NotificationModalBgColor

@Composable
fun SuccessfullyCancelCustomerScreen(onCloseClick: () -> Unit) {
    Scaffold(
        topBar = {
            Toolbars.CloseToolbar(
                onCloseClick = onCloseClick
            )
        },
        containerColor = NotificationModalBgColor
    ) {
        // Each text uses the _nl string resource when the current locale's language code is "nl"
        // and the default resource otherwise. For example, a device set to Spanish reads
        // successfully_cancelled_customer_title, while one set to Dutch reads
        // successfully_cancelled_customer_title_nl. The Scaffold padding keeps the panel below the
        // toolbar.
        NeutralSignalNotification(
            modifier = Modifier.padding(it),
            title = if(Locale.current.language == "nl") stringResource(R.string.successfully_cancelled_customer_title_nl) else stringResource(
                R.string.successfully_cancelled_customer_title),
            content = if(Locale.current.language == "nl") stringResource(R.string.successfully_cancelled_customer_content_nl) else stringResource(
                R.string.successfully_cancelled_customer_content),
            drawableResource = drawable.ic_complete_button
        )
    }
}

@Composable
@Preview
fun PreviewSuccessfullyCancelCustomerScreen() {
    SuccessfullyCancelCustomerScreen({})
}
