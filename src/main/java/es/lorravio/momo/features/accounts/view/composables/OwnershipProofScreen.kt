/*
 * Renders a panel for downloading an ownership proof document. It switches between three states
 * driven by a nullable Boolean flow from the view model: no result yet, download succeeded, or
 * download failed. Every action is handed back to the view model: closing, requesting or retrying
 * the download, and opening the downloaded file. The screen never changes its own state; it only
 * redraws when the view model emits a new value. All visible text is hard-coded Spanish rather
 * than taken from string resources.
 */
package es.lorravio.momo.features.accounts.view.composables

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import es.lorravio.momo.R
import es.lorravio.momo.core.util.noRippleClickable
import es.lorravio.momo.features.accounts.viewmodel.interfaces.IAccountsViewModel
import es.lorravio.momo.features.accounts.viewmodel.mock.MockAccountViewModel
import es.lorravio.momo.ui.composables.UIElements
import es.lorravio.momo.ui.theme.PrimaryColor
import es.lorravio.momo.ui.theme.RedError
import es.lorravio.momo.ui.theme.typography

@Composable
fun OwnershipProofScreen(viewModel: IAccountsViewModel) {
    // The flow is collected with an initial value of null. The first frame therefore always shows
    // the default download state until the view model emits true or false.
    val ownershipDownloadSuccess by viewModel.ownershipDownloadSuccess.collectAsState(null)
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Close button
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.Top
        ) {
            // This only asks the view model to close; the composable does not hide itself. It uses
            // the ripple-showing clickable, unlike the document link below.
            Icon(
                painter = painterResource(id = R.drawable.ic_cerrar_off),
                contentDescription = "Cerrar",
                modifier = Modifier
                    .size(30.dp)
                    .clickable { viewModel.closeOwnershipProof() },
                tint = PrimaryColor
            )
        }
        Spacer(modifier = Modifier.height(10.dp))
        // Document icon
        Icon(
            painter = painterResource(id = R.drawable.ic_hoja1_off),
            contentDescription = "Justificante de titularidad",
            modifier = Modifier.size(50.dp),
            tint = PrimaryColor
        )
        Spacer(modifier = Modifier.height(20.dp))
        // Null, true and false cover every value of a nullable Boolean, so this when needs no else
        // branch.
        when (ownershipDownloadSuccess) {
            null -> { // Default state
                Text(
                    "Justificante de\ntitularidad",
                    color = PrimaryColor,
                    textAlign = TextAlign.Center,
                    style = typography.headlineSmall.copy(
                        fontWeight = FontWeight.Normal
                    )
                )
                Spacer(modifier = Modifier.height(30.dp))
                // Tapping only starts the request. The text switches to success or error once the
                // view model pushes true or false into the collected flow.
                UIElements.CustomTransparentButton(
                    { viewModel.downloadOwnershipProofRequested() },
                    "Descargar",
                    Modifier.fillMaxWidth()
                )
            }
            true -> { // Download success
                Text(
                    "Justificante de\ntitularidad descargado",
                    color = PrimaryColor,
                    textAlign = TextAlign.Center,
                    style = typography.headlineSmall.copy(
                        fontWeight = FontWeight.Normal
                    )
                )
                Spacer(modifier = Modifier.height(30.dp))
                // The underlined text acts as a link without ripple feedback, and opening the file
                // is left entirely to the view model.
                Text(
                    "¡Llévame al documento!",
                    color = PrimaryColor,
                    modifier = Modifier.noRippleClickable {
                        viewModel.openDownloadedFile()
                    },
                    textAlign = TextAlign.Center,
                    style = typography.headlineSmall.copy(
                        fontWeight = FontWeight.Normal,
                        textDecoration = TextDecoration.Underline
                    )
                )
            }
            false -> { // Download error
                Text(
                    "Error al descargar\nel justificante de titularidad",
                    color = RedError,
                    textAlign = TextAlign.Center,
                    style = typography.headlineSmall.copy(
                        fontWeight = FontWeight.Normal
                    )
                )
                Spacer(modifier = Modifier.height(30.dp))
                // Retry calls the same request as the initial download button. Leaving this error
                // state depends on the view model emitting a new value.
                UIElements.CustomTransparentButton(
                    { viewModel.downloadOwnershipProofRequested() },
                    "Reintentar",
                    Modifier.fillMaxWidth()
                )

            }
        }
        // This bottom spacing follows whichever of the three branches was drawn.
        Spacer(modifier = Modifier.height(30.dp))
    }
}
@Composable
@Preview
fun PreviewOwnershipProofScreen() {
    // The preview uses MockAccountViewModel, so the state it shows is whatever that mock's flow
    // provides.
    OwnershipProofScreen(
        viewModel = MockAccountViewModel()
    )
}
