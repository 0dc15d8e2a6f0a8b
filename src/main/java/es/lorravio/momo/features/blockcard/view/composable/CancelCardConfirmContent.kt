/*
 * Shows a confirmation screen that comes before a card is permanently cancelled. It reads the card
 * info from the view model's state, shows a title, a warning, the card alias and the card image,
 * and pins a second warning and two buttons to the bottom. Each button only forwards its click to
 * a view model callback, so all navigation and cancellation logic stays in the view model.
 */
package es.lorravio.momo.features.blockcard.view.composable

import android.content.Intent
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

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Confirmación visual previa a la cancelación permanente de tarjeta.
 *
 * Muestra el alias y la imagen de la tarjeta y dos acciones:
 * continuar o cancelar y volver atrás.
 */
@Composable
fun CancelCardConfirmContent(viewModel: IBlockCardViewModel) {
    // Subscribing to the view model's card info makes the screen recompose whenever it changes;
    // the value may be null, and the steps below handle that case.
    val cardInfo = viewModel.cardInfo.collectAsState()
    Column(
        Modifier.fillMaxSize().background(White),
        Arrangement.Top,
        Alignment.Start
    ) {
        Text(
            text = "Bloqueo permanente",
            style = typography.headlineSmall.copy(color = Black, fontWeight = FontWeight.Medium),
            modifier = Modifier.align(Alignment.CenterHorizontally)
        )
        Spacer(Modifier.height(30.dp))
        Text(
            text = "Vas a dar de baja de manera\ndefinitiva tu tarjeta",
            style = typography.bodyMedium.copy(
                color = Black,
                fontSize = 16.sp
            ), modifier = Modifier.align(Alignment.CenterHorizontally),
            textAlign = TextAlign.Center
        )
        Spacer(Modifier.height(30.dp))
        // A missing card info or alias gives an empty string through orEmpty, while an alias that
        // exists but is empty becomes "Tarjeta personal". For example, null gives "", "" gives
        // "Tarjeta personal", and "Viaje" stays "Viaje".
        val cardAlias = cardInfo.value?.alias?.ifEmpty {
            "Tarjeta personal"
        }.orEmpty()
        Text(
            text = cardAlias,
            style = typography.titleMedium.copy(
                color = PrimaryColor,
                fontSize = 18.sp,
                fontWeight = FontWeight.Medium
            ),
            modifier = Modifier.align(Alignment.CenterHorizontally),
            textAlign = TextAlign.Center
        )
        Spacer(Modifier.height(30.dp))
        // The card image is drawn only when card info exists; when it is null, the surrounding
        // spacers still keep the gaps.
        cardInfo.value?.let {
            CardImageBackground(
                modifier = Modifier.padding(horizontal = 30.dp),
                card = it.getCardBackgroundInfo()
            )
        }
        // A weight of 1f in the Column takes all remaining vertical space, which pushes the
        // warning and the buttons to the bottom of the screen.
        Spacer(Modifier.weight(1f))
        Text(
            text = "Estre proceso no es reversible, no\npodrás recuperar tu tarjeta",
            style = typography.bodyMedium.copy(
                color = GrayDark,
                fontSize = 16.sp
            ), modifier = Modifier
                .padding(horizontal = 32.dp)
                .align(Alignment.CenterHorizontally),
            textAlign = TextAlign.Center
        )
        Spacer(Modifier.height(20.dp))
        // Keying remember on the view model keeps the same click lambda across recompositions and
        // rebuilds it only when a different view model is passed in.
        UIElements.CustomTransparentButton(
            modifier = Modifier.fillMaxWidth(),
            text = "Cancelar",
            onClick = remember(viewModel) { { viewModel.onCancelCardBackClick() } }
        )
        Spacer(Modifier.height(10.dp))
        // Continuing calls onCardOptionsRequested on the view model; this screen calls no other
        // method for that step.
        UIElements.CustomPrimaryButton(text = "Continuar",
            modifier = Modifier.fillMaxWidth(),
            onClick = remember(viewModel) { { viewModel.onCardOptionsRequested() } })
        Spacer(Modifier.height(20.dp))
    }
}

/**
 * Vista previa del contenido de confirmación antes de cancelar la tarjeta.
 */
@Preview
@Composable
fun PreviewCancelCardConfirmContent() {
    // AppTheme supplies the theme so the preview renders under the app's theme.
    AppTheme {
        // The preview card comes from the mock view model, whose button handlers are TODO.
        CancelCardConfirmContent(MockBlockCardViewModel())
    }
}
