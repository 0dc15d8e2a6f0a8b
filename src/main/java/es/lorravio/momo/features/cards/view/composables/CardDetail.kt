/*
 * Builds the detail panel for one card: a title, the card image and then a set of actions that
 * depends on the card's situation. The card's productSituation string is matched against the
 * description of each CardSituation value to choose the actions. Activation, detail and block taps
 * go to the view model, while contract signing is handed back to the caller through signCard. The
 * panel keeps no state of its own, so it redraws from whatever card and view model it is given.
 */
package es.lorravio.momo.features.cards.view.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import es.lorravio.momo.R
import es.lorravio.momo.core.base.view.composable.CardImageBackground
import es.lorravio.momo.core.const_.CardConst.CardSituation
import es.lorravio.momo.core.model.getCardBackgroundInfo
import es.lorravio.momo.features.cards.model.CardFullInfo
import es.lorravio.momo.features.cards.viewmodel.interfaces.ICardsViewModel
import es.lorravio.momo.ui.composables.UIElements
import es.lorravio.momo.ui.theme.AppTheme
import es.lorravio.momo.ui.theme.Black
import es.lorravio.momo.ui.theme.PrimaryColor
import es.lorravio.momo.ui.theme.typography
import es.lorravio.momo.ui.theme.White

@Composable
fun CardDetail(viewModel: ICardsViewModel, card: CardFullInfo, modifier: Modifier = Modifier, signCard: () -> Unit) {
    Column(
        modifier.background(White, shape = RoundedCornerShape(15.dp))
            .padding(15.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Alias wins when it has text. Otherwise the brand is appended to "Tarjeta". For example,
        // alias null with marca "VISA" gives "Tarjeta VISA", and both empty gives plain "Tarjeta".
        val title: String = if (!card.alias.isNullOrEmpty()) {
            card.alias
        } else if (card.marca.isNullOrEmpty()) {
            "Tarjeta"
        } else {
            "Tarjeta ${card.marca}"
        }
        Text(modifier = Modifier.align(Alignment.CenterHorizontally), color = PrimaryColor, text = title, style = typography.titleLarge.copy(fontWeight = FontWeight.Medium))
        // The background art comes from getCardBackgroundInfo on the same card, so it follows the
        // card data and not the title.
        CardImageBackground(
            modifier = Modifier.padding(top = 5.dp),
            card.getCardBackgroundInfo()
        )
        // Matching is by exact string. A situation equal to none of these descriptions falls
        // through with no branch, and only the title and image are shown.
        when (card.productSituation) {
            CardSituation.PREACTIVA.description -> {
                Spacer(Modifier.height(17.dp))
                // Activation is not handled here; the tap only notifies the view model.
                UIElements.CustomPrimaryButton(modifier = Modifier.fillMaxWidth(), onClick = {
                    viewModel.onCardActivateRequest()
                }, text = "Activar")
            }

            // A card still waiting for its contract gets three centred explanatory texts and a
            // sign button.
            CardSituation.DESACTIVADA_PENDIENTE_CONTRATO.description -> {
                Spacer(Modifier.height(18.dp))
                // The column aligns its children to the start, but each text centres itself
                // through its own align modifier.
                Column(
                    modifier = Modifier, verticalArrangement = Arrangement.spacedBy(10.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        modifier = Modifier.align(Alignment.CenterHorizontally),
                        text = "Tarjeta pendiente de activación",
                        style = typography.bodyMedium.copy(
                            fontSize = 16.sp, fontWeight = FontWeight.Bold
                        ),
                        color = Black,
                        textAlign = TextAlign.Center,
                    )
                    Text(
                        modifier = Modifier.align(Alignment.CenterHorizontally),
                        text = "¿Has firmado ya el contrato? Si no lo has firmado, pulsa en el botón azul",
                        style = typography.bodyMedium.copy(
                            fontSize = 16.sp, fontWeight = FontWeight.Normal
                        ),
                        color = Black,
                        textAlign = TextAlign.Center,
                    )
                    Text(
                        modifier = Modifier.align(Alignment.CenterHorizontally),
                        text = "Si ya lo has hecho, tu tarjeta estará disponible en unos minutos.",
                        style = typography.bodyMedium.copy(
                            fontSize = 16.sp, fontWeight = FontWeight.Normal
                        ),
                        color = Black,
                        textAlign = TextAlign.Center,
                    )
                }
                Spacer(Modifier.height(18.dp))
                // Unlike the other buttons, this one calls the caller's signCard lambda instead of
                // a view model method.
                UIElements.CustomPrimaryButton(modifier = Modifier.fillMaxWidth(), onClick = {
                    signCard.invoke()
                }, text = "Firmar contrato")
                Spacer(Modifier.height(12.dp))
            }

            // Cards in BAJA get no actions at all.
            CardSituation.BAJA.description -> {
            }

            // Both situations show Details. With SpaceEvenly, a card pending shipment shows a
            // single Details button centred in the row, while an active card shows Details and
            // Block spread across it.
            CardSituation.ACTIVADA.description, CardSituation.DESACTIVADA_PENDIENTE_ENVIO.description -> {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 18.dp), horizontalArrangement = Arrangement.SpaceEvenly, verticalAlignment = Alignment.CenterVertically
                ) {
                    UIElements.SecondaryMenuButton(onClick = {
                        viewModel.onCardDetailClick()
                    }, image = R.drawable.ic_detalles_off, text = "Detalles", color = PrimaryColor)
                    // Blocking is only offered for active cards
                    if (card.productSituation == CardSituation.ACTIVADA.description)
                        Spacer(Modifier.width(20.dp))
                    if (card.productSituation == CardSituation.ACTIVADA.description)
                        UIElements.SecondaryMenuButton(onClick = {
                            viewModel.onCardBlockClick()
                        }, image = R.drawable.ic_candado_off, text = "Bloquear", color = PrimaryColor)
                }
            }

        }
    }
}

@Preview()
@Composable
fun PreviewCardDetail() {
    AppTheme {
    }
}
