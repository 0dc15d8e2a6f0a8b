/*
 * Renders one card tile for the home screen: a white rounded column with the card's background
 * image, an optional title, and a single status block below it. The status block comes from a
 * first-match chain that compares productSituation with CardConst.CardSituation descriptions, then
 * checks the loading, error and movement fields of CardFullInfo. The tile's noRippleClickable
 * modifier passes the whole card to onClick. Only the preactive state shows a button, and that
 * button calls onActivateCard. A preview composes one sample card inside AppTheme.
 */
package es.lorravio.momo.features.home.view.composables.inicio

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import es.lorravio.momo.core.base.view.composable.CardImageBackground
import es.lorravio.momo.core.const_.CardConst
import es.lorravio.momo.core.model.getCardBackgroundInfo
import es.lorravio.momo.core.util.log
import es.lorravio.momo.core.util.noRippleClickable
import es.lorravio.momo.features.cards.model.CardFullInfo
import es.lorravio.momo.ui.composables.UIElements
import es.lorravio.momo.ui.theme.AppTheme
import es.lorravio.momo.ui.theme.Black
import es.lorravio.momo.ui.theme.PrimaryColor
import es.lorravio.momo.ui.theme.typography
import es.lorravio.momo.ui.theme.White

/**
 * Stateless: everything shown is read from card, and both callbacks receive that same card
 * instance.
 */
@Composable
fun HomeCardItem(
    card: CardFullInfo,
    onClick: (CardFullInfo) -> Unit,
    onActivateCard: (CardFullInfo) -> Unit
) {
    // The background comes before the padding in the modifier chain, so the white fill also covers
    // the 15dp side and bottom padding.
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier
            .fillMaxWidth()
            .shadow(
                elevation = 1.dp,
                shape = RoundedCornerShape(15.dp)
            )
            .background(
                color = White,
                shape = RoundedCornerShape(8.dp)
            )
            .padding(horizontal = 15.dp)
            .padding(bottom = 15.dp)
            .noRippleClickable {
                onClick(card)
            }
    ) {
        // The image background comes first for every situation; the title and status block stack
        // under it.
        CardImageBackground(
            card = card.getCardBackgroundInfo()
        )

        // The title appears only for activated cards. It uses the alias if present, else "Tarjeta"
        // plus the brand, else plain "Tarjeta". For example, a null alias with marca "Visa" gives
        // "Tarjeta Visa".
        if (card.productSituation == CardConst.CardSituation.ACTIVADA.description) {
            Spacer(modifier = Modifier.height(20.dp))
            Text(
                text = if (card.alias.isNullOrEmpty() == false) {
                    card.alias ?: ""
                } else {
                    if (card.marca.isNullOrEmpty() == false) {
                        "Tarjeta ${card.marca}"
                    } else {
                        "Tarjeta"
                    }
                },
                color = PrimaryColor,
                style = typography.titleLarge.copy(fontWeight = FontWeight.Medium),
                modifier = Modifier.align(Alignment.CenterHorizontally)
            )
        }

        Spacer(modifier = Modifier.height(5.dp))

        Spacer(modifier = Modifier.height(16.dp))

        // Runs on every recomposition, logging the masked PAN, the situation and the loading flag.
        log("Card: ${card.maskedPan} status: ${card.productSituation} isLoadingMovimientos: ${card.isLoadingMovimientos}")

        // Branch order decides the result. The spinner shows only while an activated card is
        // loading. The pending and preactive situations are checked before hasMovementsError, so
        // they keep their own message even when that flag is set. An error takes precedence over
        // any loaded movements.
        if (card.isLoadingMovimientos && card.productSituation == CardConst.CardSituation.ACTIVADA.description) {
            CircularProgressIndicator(
                color = PrimaryColor
            )
        } else if (card.productSituation == CardConst.CardSituation.DESACTIVADA_PENDIENTE_CONTRATO.description) {
            Text(
                text = "Tarjeta pendiente de activación",
                color = Black
            )
        } else if (card.productSituation == CardConst.CardSituation.DESACTIVADA_PENDIENTE_ENVIO.description) {
            Text(
                text = "Tarjeta pendiente de envío",
                color = Black
            )
        } else if (card.productSituation == CardConst.CardSituation.PREACTIVA.description) {
            // Activation is delegated to the caller, and the tile does not change state here.
            UIElements.CustomPrimaryButton(modifier = Modifier.fillMaxWidth(), onClick = { onActivateCard(card) }, text = "Activar")
        } else if (card.hasMovementsError) {
            Text(
                text = "Error al cargar movimientos",
                color = Black
            )
        } else if (card.movimientos?.isNotEmpty() == true) {
            //Últimos Movimientos
            card.movimientos?.let {
                // The let call hands a non-null list to UltimosMovimientos.
                UltimosMovimientos(
                    movimientos = it,
                )
            }
        } else if (card.movimientos.isNullOrEmpty()) {
            // Reached when movimientos is null or empty and no earlier branch matched.
            Text(
                text = "No existen movimientos en la tarjeta",
                style = typography.titleMedium,
                color = Black,
                modifier = Modifier.padding(vertical = 16.dp)
            )
        }

        Spacer(modifier = Modifier.height(5.dp))
    }
}


@Preview
@Composable
fun PreviewHomeCardItem() {
    AppTheme {
        Column {
            // Fields that are not passed take CardFullInfo's defaults.
            HomeCardItem(
                card = CardFullInfo(
                    idTarjeta = "1",
                    idWallet = null,
                    maskedPan = "**** **** **** 4111",
                    cardType = "Crédito",
                    alias = "Tarjeta de crédito",
                    productSituation = "A",
                    marca = "Visa",
                    movimientos = null
                ),
                onClick = {},
                onActivateCard = {}
            )
        }
    }
}
