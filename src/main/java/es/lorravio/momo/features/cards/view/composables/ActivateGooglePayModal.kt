/*
 * Full-screen confirmation screen for adding the current card to the Google Pay wallet. It
 * collects the view model's card state and draws the card content only while that state holds a
 * card. The content shows the card's last four digits, its alias or a fallback label, and the card
 * image. Cancel and the toolbar's back button both call onDismiss. Continue launches a coroutine
 * that passes the card and the activity to the view model's wallet request. The preview applies
 * the theme but renders no modal content.
 */
package es.lorravio.momo.features.cards.view.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import es.lorravio.momo.core.base.view.composable.CardImageBackground
import es.lorravio.momo.core.model.getCardBackgroundInfo
import es.lorravio.momo.core.util.getMaskedPan4LastDigits
import es.lorravio.momo.features.cards.view.CardsActivity
import es.lorravio.momo.features.cards.viewmodel.interfaces.ICardsViewModel
import es.lorravio.momo.ui.composables.Toolbars
import es.lorravio.momo.ui.composables.UIElements
import es.lorravio.momo.ui.theme.AppTheme
import es.lorravio.momo.ui.theme.Black
import es.lorravio.momo.ui.theme.PrimaryColor
import es.lorravio.momo.ui.theme.typography
import es.lorravio.momo.ui.theme.typographyAccent
import es.lorravio.momo.ui.theme.White

import kotlinx.coroutines.launch

/**
 * The activity is used only as an argument to the view model's wallet request. onDismiss is shared
 * by the toolbar back action and the Cancel button.
 */
@Composable
fun ActivateGooglePayModal(
    onDismiss: () -> Unit,
    viewModel: ICardsViewModel,
    activity: CardsActivity
) {
    // collectAsState recomposes this screen on each new card value. While the value is null, only
    // the toolbar and the white background are shown.
    val cardState by viewModel.cardState.collectAsState()
    // This scope is bound to the composition, so a wallet request still running when the modal
    // leaves composition is cancelled with it.
    val coroutineScope = rememberCoroutineScope()


    Scaffold(
        topBar = {
            Toolbars.BackButtonToolbar(
                "Mis tarjetas",
                onDismiss,
                containerColor = White,
                contentColor = Black,
            )
        },
        content = { innerPadding ->
            Column(
                Modifier
                    .fillMaxSize()
                    .padding(innerPadding)
                    .padding(20.dp)
                    .background(White)
            ) {
                // The non-null card is captured by the Continue lambda below. A tap therefore
                // sends the card from the most recent recomposition.
                cardState?.let { card ->
                    Spacer(Modifier.height(40.dp))
                    Column(
                        Modifier
                            .padding(horizontal = 20.dp)
                            .background(White)

                    ) {
                        Text(
                            text = "Añadir tarjeta a Wallet",
                            style = typographyAccent.headlineSmall.copy(
                                color = Black,
                                fontWeight = FontWeight.Medium,
                            ),
                            modifier = Modifier.align(Alignment.CenterHorizontally)
                        )
                        Spacer(Modifier.height(30.dp))
                        // The four digits are taken from the masked PAN inside the background
                        // info. That same info is built again for the card image further down.
                        Text(
                            text = "Vas a añadir tu tarjeta terminada en ${
                                card.getCardBackgroundInfo().maskedPan.getMaskedPan4LastDigits()
                            } al Wallet de Google Pay",
                            style = typography.bodyMedium.copy(
                                color = Black,
                                fontSize = 16.sp,
                                fontWeight = FontWeight.Normal,
                                textAlign = TextAlign.Center
                            ),
                            modifier = Modifier
                                .align(Alignment.CenterHorizontally)
                                .padding(horizontal = 10.dp)
                        )

                        Spacer(Modifier.height(30.dp))

                        // A null alias falls back to the fixed personal-card label.
                        Text(
                            text = card.alias ?: "Tarjeta personal",
                            style = typography.bodyLarge.copy(
                                color = PrimaryColor,
                                fontSize = 20.sp,
                                fontWeight = FontWeight.Medium,
                                textAlign = TextAlign.Center
                            ),
                            modifier = Modifier
                                .align(Alignment.CenterHorizontally)

                        )

                        // Draws the card from the same background info that supplies the digits in
                        // the sentence above, so the text and the image describe one card.
                        CardImageBackground(
                            Modifier,
                            card.getCardBackgroundInfo(),
                            false
                        )
                    }

                    // This weight belongs to the outer full-size Column. It takes up the leftover
                    // height, which pushes both buttons to the bottom of the screen.
                    Spacer(Modifier.weight(1f))

                    // Cancel only dismisses and makes no view model call.
                    UIElements.CustomTransparentButton(
                        onClick = { onDismiss() },
                        text = "Cancelar",
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(55.dp),
                        true
                    )

                    Spacer(Modifier.height(10.dp))

                    UIElements.CustomPrimaryButton(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(55.dp),
                        onClick = {
                            coroutineScope.launch {
                                // The modal stays open after this call. From this screen, only
                                // onDismiss closes it.
                                viewModel.addCardToWalletRequested(card, activity)
                            }
                        },
                        text = "Continuar",
                        true
                    )
                }


            }


        },
        containerColor = White,
    )

}

/**
 * Only the light theme wrapper is rendered; ActivateGooglePayModal itself is not called here.
 */
@Preview
@Composable
fun ActivateGooglePayModalPreview() {
    AppTheme(darkTheme = false){
    }
}
