/*
 * Renders the confirmation step for temporarily blocking or unblocking a card. Every label and the
 * main action switch on whether the card's estado is "OFF". Card info is collected from the view
 * model as Compose state, so each new value recomposes the texts and the card image. Cancel calls
 * onBlockCardBackClick, and the primary button calls unblockCard or blockCard with null, leaving
 * the outcome to the view model.
 */
package es.lorravio.momo.features.blockcard.view.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import es.lorravio.momo.core.base.view.composable.CardImageBackground
import es.lorravio.momo.core.model.getCardBackgroundInfo
import es.lorravio.momo.features.blockcard.viewmodel.interfaces.IBlockCardViewModel
import es.lorravio.momo.features.blockcard.viewmodel.mock.MockBlockCardViewModel
import es.lorravio.momo.ui.composables.UIElements
import es.lorravio.momo.ui.theme.AppTheme
import es.lorravio.momo.ui.theme.Black
import es.lorravio.momo.ui.theme.GrayDark
import es.lorravio.momo.ui.theme.PrimaryColor
import es.lorravio.momo.ui.theme.typography
import es.lorravio.momo.ui.theme.White

@Composable
fun TemporallyBlockCardConfirmContent(
    viewModel: IBlockCardViewModel,
) {
    // collectAsState with no initial value reads the state flow's current value and recomposes
    // this content whenever it changes.
    val cardInfo = viewModel.cardInfo.collectAsState()
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(White),
    ) {
        // Only the exact string "OFF" selects the unblock wording. Any other estado, and also null
        // card info, gives the block wording.
        val title = if (cardInfo.value?.estado == "OFF") {
            "Desbloqueo"
        } else "Bloqueo temporal"
        Text(
            text = title,
            modifier = Modifier.align(Alignment.CenterHorizontally),
            style = typography.headlineSmall.copy(
                color = Black, fontWeight = FontWeight.Medium,
            ),
        )
        Spacer(Modifier.height(30.dp))
        val subtitle = if (cardInfo.value?.estado == "OFF") {
            "Vas a desbloquear tu tarjeta\ny volverás a tenerla operativa."
        } else "Vas a bloquear durante un tiempo\ntu tarjeta"
        Text(
            text = subtitle,
            modifier = Modifier.align(Alignment.CenterHorizontally),
            style = typography.bodyMedium.copy(
                color = Black, fontSize = 16.sp
            ),
            textAlign = TextAlign.Center,
        )
        Spacer(Modifier.height(30.dp))
        Text(
            text = "Tarjeta personal",
            modifier = Modifier.align(Alignment.CenterHorizontally),
            style = typography.titleMedium.copy(
                color = PrimaryColor, fontSize = 18.sp, fontWeight = FontWeight.Medium
            ),
            textAlign = TextAlign.Center,
        )
        Spacer(Modifier.height(30.dp))
        // The card image is drawn only when card info is present. When it is null, the fixed
        // spacers still keep the rest of the layout in place.
        cardInfo.value?.run {
            CardImageBackground(
                modifier = Modifier.padding(horizontal = 30.dp),
                card = this.getCardBackgroundInfo(),
            )
        }
        // The weighted spacer takes the leftover height, which pushes the message and both buttons
        // to the bottom of the column.
        Spacer(Modifier.weight(1f))
        val msg = if (cardInfo.value?.estado == "OFF") {
            "Podrás volver a bloquearla\nen cualquier momento"
        } else "Para volver a activarla solo tienes\nque desbloquearla"
        Text(
            text = msg,
            modifier = Modifier
                .padding(horizontal = 32.dp)
                .align(Alignment.CenterHorizontally),
            style = typography.bodyMedium.copy(
                color = GrayDark, fontSize = 16.sp,
            ),
            textAlign = TextAlign.Center,
        )
        Spacer(Modifier.height(20.dp))
        // Remembering the lambda keyed on the view model keeps the same click handler across
        // recompositions unless the view model instance changes.
        UIElements.CustomTransparentButton(
            onClick = remember(viewModel) { { viewModel.onBlockCardBackClick() } },
            text = "Cancelar",
            modifier = Modifier.fillMaxWidth(),
        )
        Spacer(Modifier.height(10.dp))
        val btnBlockStr = if (cardInfo.value?.estado == "OFF") {
            "Desbloquear tarjeta"
        } else "Bloquear tarjeta"
        UIElements.CustomPrimaryButton(
            modifier = Modifier.fillMaxWidth(),
            onClick = remember(cardInfo, viewModel) {
                {
                    // The lambda reads estado when it is clicked, not when it is created, so the
                    // action matches the wording on screen even though the lambda is remembered.
                    if (cardInfo.value?.estado == "OFF"){
                        viewModel.unblockCard(null)
                    } else viewModel.blockCard(null)
                }
            },
            text = btnBlockStr,
        )
        Spacer(Modifier.height(20.dp))
    }
}

@Composable
@Preview(showBackground = true)
fun PreviewTemporallyBlockCardConfirmContent() {
    // The preview renders the content inside AppTheme with a MockBlockCardViewModel.
    AppTheme {
        TemporallyBlockCardConfirmContent(
            viewModel = MockBlockCardViewModel()
        )
    }
}
