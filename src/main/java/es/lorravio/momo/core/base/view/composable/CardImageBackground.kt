/*
 * Draws a payment card whose background image depends on the card type, with the masked PAN along
 * the bottom and, for some card statuses, a faded overlay and a round status sticker. Children of
 * the BoxWithConstraints stack in the order they are declared, so the image is drawn first, then
 * the texts, then the overlay, then the sticker. The sticker size is computed from the measured
 * width, so it grows or shrinks with the card. A preview renders one active, unblocked credit card
 * inside the app theme.
 */
package es.lorravio.momo.core.base.view.composable

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.lerp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.res.painterResource
import es.lorravio.momo.R
import es.lorravio.momo.core.const_.CardConst
import es.lorravio.momo.core.model.CardBackgroundInfo
import es.lorravio.momo.core.util.getMaskedPan4LastDigits
import es.lorravio.momo.ui.theme.AppTheme
import es.lorravio.momo.ui.theme.StickerIndicatorColor
import es.lorravio.momo.ui.theme.typography
import es.lorravio.momo.ui.theme.White

/**
 * Payment-card layout that stacks the card image and the masked PAN and, for inactive
 * or blocked cards, a translucent overlay with a status sticker in the top end corner.
 */
@Composable
fun CardImageBackground(
    modifier: Modifier = Modifier,
    card: CardBackgroundInfo,
    showCardType: Boolean = true,
    debitCardImageRes: Int = R.drawable.debit_card,
    creditCardImageRes: Int = R.drawable.debit_card
) {

    // Sticker bounds in dp; the width of 275dp is the one at which the sticker reaches
    // maxStickerSize.
    val minStickerSize = 40.dp
    val maxStickerSize = 55.dp
    val maxCardWidth = 275.dp

    BoxWithConstraints(
        modifier = modifier
            .fillMaxWidth()
            .aspectRatio(1.6f)
            .clip(RoundedCornerShape(8.dp))
            .background(White)
            .padding(top = 13.dp)
    ) {
        // Reads the incoming max width in pixels and converts it to dp, so it can be divided by
        // maxCardWidth. The interpolation is not clamped: 220dp gives 0.8 and 52dp, 275dp gives
        // 55dp, and 330dp gives 1.2 and 58dp.
        val maxWidth = with(LocalDensity.current) { constraints.maxWidth.toDp() }

        // Sticker size scales with the card width
        val proportionalSize = lerp(minStickerSize, maxStickerSize, maxWidth / maxCardWidth)

        // The match ignores case, so "credito" also selects the credit image. Any other cardType
        // value, including an empty one, falls back to the debit image.
        val cardImage = if(card.cardType.equals("CREDITO", ignoreCase = true)){
            painterResource(id = creditCardImageRes)
        }else{
            painterResource(id = debitCardImageRes)
        }

        // Fit scales the image to the padded area without cropping, keeping its own aspect ratio.
        Image(
            painter = cardImage,
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Fit
        )

        // Anchored to the bottom start with Arrangement.Bottom, so the texts stack upward from the
        // bottom padding over the image.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1.6f)
                .padding(start = 26.dp, top = 8.dp, end = 18.dp, bottom = 20.dp)
                .align(Alignment.BottomStart),
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.Start
        ) {
            // When showCardType is false, only the PAN line is shown and it sits directly on the
            // bottom padding.
            if(showCardType){
                Text(
                    modifier = Modifier.padding(bottom = 4.dp),
                    text = "Tarjeta física",
                    style = typography.bodySmall.copy(
                        fontWeight = FontWeight.Normal,
                        fontSize = 14.sp,
                        lineHeight = 18.sp,
                        letterSpacing = 0.3.sp,
                    ),
                    color = White
                )
            }
            Text(
                text = card.maskedPan.getMaskedPan4LastDigits(),
                style = typography.bodyMedium.copy(
                    fontWeight = FontWeight.Normal,
                    fontSize = 20.sp
                ),
                color = White
            )
        }

        // Applies to pending-contract, pre-active and blocked cards, and to active cards only when
        // isBlocked is set. Declared after the texts, so the 60% white layer fades both the image
        // and the PAN.
        if(
            card.cardStatus == CardConst.CardSituation.DESACTIVADA_PENDIENTE_CONTRATO.description
            || card.cardStatus == CardConst.CardSituation.PREACTIVA.description
            || card.cardStatus == CardConst.CardSituation.BLOQUEADA.description
            || (card.cardStatus == CardConst.CardSituation.ACTIVADA.description && card.isBlocked)
        ) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(White.copy(alpha = 0.6f))
            )
        }

        // Same condition as the overlay. Because it comes later, the sticker is drawn on top of
        // the overlay and is not faded.
        if(
            card.cardStatus == CardConst.CardSituation.DESACTIVADA_PENDIENTE_CONTRATO.description
            || card.cardStatus == CardConst.CardSituation.PREACTIVA.description
            || card.cardStatus == CardConst.CardSituation.BLOQUEADA.description
            || (card.cardStatus == CardConst.CardSituation.ACTIVADA.description && card.isBlocked)
        ){
            // DESACTIVADA_PENDIENTE_CONTRATO and PREACTIVA share ic_bloqueo_off. Under the
            // enclosing condition, ACTIVADA arrives here only with isBlocked true, so it gets
            // ic_candado_off like BLOQUEADA.
            val imageRes = when {
                card.cardStatus == CardConst.CardSituation.DESACTIVADA_PENDIENTE_CONTRATO.description -> R.drawable.ic_bloqueo_off
                card.cardStatus == CardConst.CardSituation.PREACTIVA.description -> R.drawable.ic_bloqueo_off
                card.cardStatus == CardConst.CardSituation.BLOQUEADA.description -> R.drawable.ic_candado_off
                card.cardStatus == CardConst.CardSituation.ACTIVADA.description -> {
                    if(!card.isBlocked){
                        R.drawable.ic_mostrar_on
                    }else{
                        R.drawable.ic_candado_off
                    }
                }
                else -> { R.drawable.ic_mostrar_on }
            }

            // Pinned to the top end corner, then moved left by half its size and up by a fifth of
            // it. At 55dp that is 27.5dp left and 11dp up, which stays inside the 13dp top padding
            // so the clip does not cut it.
            Box(
                modifier = Modifier
                    .size(proportionalSize)
                    .offset(
                        x = -proportionalSize * 0.5f,
                        y = -proportionalSize * 0.2f
                    )
                    .align(Alignment.TopEnd)
            ) {
                // A radius of half the smaller side makes the circle fill the square sticker box.
                Canvas(modifier = Modifier.fillMaxSize()) {
                    drawCircle(
                        color = StickerIndicatorColor,
                        radius = size.minDimension / 2
                    )
                }

                // The icon takes 70% of the sticker (38.5dp at 55dp), centred so the circle shows
                // as a ring around it.
                Box(
                    modifier = Modifier
                        .size(proportionalSize * 0.7f)
                        .align(Alignment.Center)
                ) {
                    // The white tint replaces the drawable's own colours so the icon contrasts
                    // with StickerIndicatorColor.
                    Image(
                        painter = painterResource(id = imageRes),
                        contentDescription = null,
                        modifier = Modifier.fillMaxSize(),
                        colorFilter = ColorFilter.tint(White)
                    )
                }
            }
        }
    }
}

@Composable
@Preview
fun PreviewCardImageBackground(){
    AppTheme {
        // With isBlocked false and status "ACTIVADA", none of the sticker statuses apply when that
        // string equals ACTIVADA's description, so the preview shows no overlay or sticker.
        CardImageBackground(
            card = CardBackgroundInfo(
                cardStatus = "ACTIVADA",
                maskedPan = "************1234",
                isBlocked = false,
                cardType = "CREDITO"
            ),
        )
    }
}
