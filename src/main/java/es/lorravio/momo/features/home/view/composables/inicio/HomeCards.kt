/*
 * Renders the "Mis tarjetas" section of the home screen. It shows a heading, then one HomeCardItem
 * per card, or a fallback message when the list is empty. The caller owns the card list, and every
 * click is forwarded to the caller's callbacks. The preview builds two sample cards by converting
 * HomeCard through asCardBasicInfo and toCardFullInfo, then draws the section inside AppTheme.
 */
package es.lorravio.momo.features.home.view.composables.inicio

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import es.lorravio.momo.features.cards.model.CardFullInfo
import es.lorravio.momo.features.cards.model.toCardFullInfo
import es.lorravio.momo.features.home.model.HomeCard
import es.lorravio.momo.features.home.model.asCardBasicInfo
import es.lorravio.momo.ui.theme.Black
import es.lorravio.momo.ui.theme.GrayLight
import es.lorravio.momo.ui.theme.typography
import es.lorravio.momo.ui.theme.typographyAccent
import es.lorravio.momo.ui.theme.AppTheme

/**
 * The composable keeps no state, so it redraws from whatever list the caller passes. onCardClick
 * is handed to each item unchanged, which means the item decides which card it reports.
 */
@Composable
fun HomeCards(
    cards: List<CardFullInfo>,
    creditBalance: Double,
    onCardClick: (CardFullInfo) -> Unit,
    onActivateCard: (CardFullInfo) -> Unit,
    onNewCardClick: () -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth()
    ) {
        // The heading uses headlineLarge with its weight overridden to Medium, aligned to the
        // column's start.
        Text(
            modifier = Modifier.align(Alignment.Start),
            text = "Mis tarjetas",
            style = typographyAccent.headlineLarge.copy(
                fontWeight = FontWeight.Medium
            ),
            color = Black
        )

        Spacer(modifier = Modifier.height(5.dp))

        if (cards.isNotEmpty()) {
            Column(
                modifier = Modifier
            ) {
            }
        }

        // This 10 dp gap sits between the heading block and the content, and it appears even when
        // the list is empty.
        Spacer(modifier = Modifier.height(10.dp))

        if (cards.isNotEmpty()) {
            // Every card is followed by a 10 dp spacer, including the last one. onActivateCard is
            // wrapped so onActivateCard receives the card from this iteration.
            cards.forEach { card ->
                HomeCardItem(
                    card,
                    onClick = onCardClick,
                    onActivateCard = { onActivateCard(card) })
                Spacer(modifier = Modifier.height(10.dp))
            }
        } else {
            // With an empty list, this text with 16 dp vertical padding replaces the items, so the
            // section still shows something below the heading.
            Text(
                text = "No existen tarjetas",
                modifier = Modifier.padding(vertical = 16.dp),
                style = typography.titleMedium
            )
        }
    }
}

@Preview
@Composable
fun HomeCardsPreview() {
    // The two sample cards differ in their last digits, and the second has a null alias so the
    // no-alias case is shown. arrayOf(...).toList() produces the List that HomeCards expects.
    val mockCards = arrayOf(
        HomeCard(
            "1234567890",
            "idWallet",
            "*6007",
            "Tarjeta física y virtual",
            "Activa",
            "VISA",
            "Alias Tarjeta",
            movimientos = emptyList()
        ).asCardBasicInfo().toCardFullInfo(),
        HomeCard(
            "1234567890",
            "idWallet",
            "*1234",
            "Tarjeta física y virtual",
            "Activa",
            "VISA",
            null,
            movimientos = emptyList()
        ).asCardBasicInfo().toCardFullInfo()
    ).toList()

    AppTheme{
        // The Box fills the preview with a gray background and 16 dp padding, giving the section a
        // screen-like backdrop.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(GrayLight)
                .padding(16.dp)
        ){
            // All callbacks are no-ops, so tapping in the preview does nothing.
            HomeCards(
                cards = mockCards,
                creditBalance = 2045.55,
                onCardClick = {},
                onActivateCard = {},
                onNewCardClick = {}
            )
        }
    }
}
