/*
 * Shows the proof-of-transaction panel for an account movement, with its layout chosen by the
 * nullable Boolean result that the view model's download flow emits. The flow is collected into
 * Compose state, and each emission recomposes the screen into one of three layouts. Null shows a
 * download button, true shows a link that opens the downloaded file, and false shows an error with
 * a retry button. Both buttons call downloadMovement, so a retry takes the same path as the first
 * attempt. The close icon hands off to closeMovementProof.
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
import es.lorravio.momo.features.IMovementHandlerViewModel
import es.lorravio.momo.features.accounts.viewmodel.mock.MockAccountViewModel
import es.lorravio.momo.ui.composables.UIElements
import es.lorravio.momo.ui.theme.PrimaryColor
import es.lorravio.momo.ui.theme.RedError
import es.lorravio.momo.ui.theme.typography

@Composable
fun AccountMovementTransactionProofScreen(viewModel: IMovementHandlerViewModel) {

    // With initial = null, the download button is shown until the flow emits. Null is also the
    // value that selects that branch, so a flow that never emits keeps the button on screen.
    val state = viewModel.movementProofDownloadSuccess.collectAsState(initial = null)

    Column(
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Cerrar
        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.Top
        ) {
            // This icon uses the standard clickable, which shows a ripple, while the document link
            // below uses noRippleClickable.
            Icon(
                painter = painterResource(R.drawable.ic_cerrar_off),
                contentDescription = "Cerrar",
                modifier = Modifier
                    .size(30.dp)
                    .clickable { viewModel.closeMovementProof() },
                tint = PrimaryColor
            )
        }

        Spacer(modifier = Modifier.height(10.dp))

        // Justificante de operación
        Icon(
            painter = painterResource(R.drawable.ic_hoja1_off),
            contentDescription = "Justificante de operación",
            modifier = Modifier.size(50.dp),
            tint = PrimaryColor
        )

        Spacer(modifier = Modifier.height(20.dp))

        // The three branches cover every value of a Boolean?, so no else branch is needed.
        when (state.value) {

            // Mostrar botón fijo de descarga.
            null -> {
                Text(
                    text = "Justificante de\noperación",
                    color = PrimaryColor,
                    textAlign = TextAlign.Center,
                    style = typography.headlineSmall.copy(
                        fontWeight = FontWeight.Normal
                    )
                )

                Spacer(modifier = Modifier.height(30.dp))

                // The click only asks for the download. The layout changes only when the flow
                // later emits true or false.
                UIElements.CustomTransparentButton(
                    onClick = { viewModel.downloadMovement() },
                    text = "Descargar",
                    modifier = Modifier.fillMaxWidth()
                )
            }

            // Mostrar enlace que abre el documento.
            true -> {
                // The title is repeated in the null and true branches. The false branch replaces
                // it with an error text in RedError.
                Text(
                    text = "Justificante de\noperación",
                    color = PrimaryColor,
                    textAlign = TextAlign.Center,
                    style = typography.headlineSmall.copy(
                        fontWeight = FontWeight.Normal
                    )
                )

                Spacer(modifier = Modifier.height(30.dp))

                Text(
                    text = "¡Llévame al documento!",
                    modifier = Modifier.noRippleClickable {
                        // This link is reachable only after the flow has emitted true.
                        viewModel.openDownloadedFile()
                    },
                    color = PrimaryColor,
                    textAlign = TextAlign.Center,
                    style = typography.headlineSmall.copy(
                        fontWeight = FontWeight.Normal,
                        textDecoration = TextDecoration.Underline
                    )
                )
            }

            // Mostrar mensaje de error.
            false -> {
                Text(
                    text = "Error al descargar\nel justificante de operación.",
                    color = RedError,
                    textAlign = TextAlign.Center,
                    style = typography.headlineSmall.copy(
                        fontWeight = FontWeight.Normal
                    )
                )

                Spacer(modifier = Modifier.height(30.dp))

                // Retry calls the same downloadMovement as the first button, and the next true or
                // false emission switches the layout again.
                UIElements.CustomTransparentButton(
                    onClick = { viewModel.downloadMovement() },
                    text = "Reintentar",
                    modifier = Modifier.fillMaxWidth()
                )
            }

        }

        // This bottom spacing sits outside the when, so it follows all three branches.
        Spacer(modifier = Modifier.height(30.dp))

    }

}

@Preview(showBackground = true, showSystemUi = true)
@Composable
fun PreviewAccountMovementTransactionProofScreen() {
    // The preview renders the screen with MockAccountViewModel in place of a real
    // IMovementHandlerViewModel.
    AccountMovementTransactionProofScreen(MockAccountViewModel())
}
