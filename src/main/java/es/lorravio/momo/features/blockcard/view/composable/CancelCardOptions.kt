/*
 * Shows the step where the user picks why a card is being deregistered, then confirms or backs
 * out. The picked reason lives only in local remembered state. Tapping an option button replaces
 * it, Cancelar calls the view model's onCancelCardOptions, and Continuar passes the reason to
 * cancelCard. The option list itself never talks to the view model, so a reason is submitted only
 * through Continuar.
 */
package es.lorravio.momo.features.blockcard.view.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import es.lorravio.momo.features.blockcard.viewmodel.interfaces.IBlockCardViewModel
import es.lorravio.momo.ui.composables.UIElements
import es.lorravio.momo.ui.theme.AppTheme
import es.lorravio.momo.ui.theme.Black
import es.lorravio.momo.ui.theme.typography
import es.lorravio.momo.ui.theme.White

@Composable
fun CancelCardOptions(
    viewModel: IBlockCardViewModel
) {
    val viewState by viewModel.cardInfo.collectAsState()
    // Null until the first tap, which keeps Continuar disabled. remember keeps the choice across
    // recompositions only, so it resets once this composable leaves the composition.
    var selectedOption by remember { mutableStateOf<DeregisterCardOptions?>(null) }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A fixed 30dp gap sits above and below the prompt, and each option adds another 10dp
        // before its button.
        Spacer(Modifier.height(30.dp))
        Text(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(horizontal = 60.dp),
            textAlign = TextAlign.Center,
            text = "Para poder continuar necesitamos saber por qué quieres dar de baja tu tarjeta:",
            style = typography.bodyMedium.copy(
                color = Black,
                fontSize = 16.sp
            )
        )

        Spacer(Modifier.height(30.dp))
        // Buttons follow the enum's declaration order. Selection is decided by comparing ids, so
        // only the last tapped button shows as selected.
        DeregisterCardOptions.entries.forEach { option ->
            Spacer(Modifier.height(10.dp))
            UIElements.CustomSelectButton(
                onClick = {
                    selectedOption = option
                },
                title = option.description,
                isSelected = selectedOption?.id == option.id,
                modifier = Modifier.fillMaxWidth()
            )
        }
        // Takes all leftover height so both action buttons sit at the bottom of the screen.
        Spacer(modifier = Modifier.weight(1f))
        UIElements.CustomTransparentButton(
            onClick = {
                viewModel.onCancelCardOptions()
            },
            text = "Cancelar",
            Modifier.fillMaxWidth()
        )
        Spacer(Modifier.height(10.dp))
        UIElements.CustomPrimaryButton(
            modifier = Modifier.fillMaxWidth(),
            onClick = {
                selectedOption?.let {
                    // Reached only with a non-null choice, since the button is disabled otherwise
                    // and let guards again. The second argument is always null here.
                    viewModel.cancelCard(
                        it,
                        null
                    )
                }
            },
            text = "Continuar",
            enabled = selectedOption != null
        )
        Spacer(modifier = Modifier.height(20.dp))
    }
}

@PreviewLightDark
@Composable
fun PreviewCancelCardOptions() {
    AppTheme {
    }
}
