/*
 * Lays out a full-height notification screen, split by weight into an image area and an area for
 * texts and buttons. The caller supplies the texts, the image, the split and both click handlers;
 * the second description is optional. The column sets no background of its own, and its texts and
 * close button use white, so the dark background has to come from the caller.
 */
package es.lorravio.momo.features.cards.view.composables

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import es.lorravio.momo.ui.composables.UIElements
import es.lorravio.momo.ui.theme.White
import es.lorravio.momo.ui.theme.typography

/**
 * Body of the card success screens: the image fills the top part and the texts and buttons the
 * bottom part, which takes bottomHeigth (0..1) of the height. The main button comes first, then,
 * spaceBetweenButtons below it, a "Cerrar" button.
 */
@Composable
fun NotificationContent(
    notificationTitle: String,
    notificationDescription1: String,
    notificationDescription2: String?,
    btnCloseOnClick: () -> Unit,
    bottomHeigth: Float,
    @DrawableRes image: Int,
    mainButtonText: String,
    spaceBetweenButtons: Dp,
    onMainBtnClick: () -> Unit,
    titleModifier: Modifier = Modifier,
    descriptionModifier: Modifier = Modifier,
) {
    Column(modifier = Modifier.fillMaxSize()) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f - bottomHeigth),
            contentAlignment = Alignment.Center
        ) {
            // A null content description marks the image as decorative, so screen readers skip it.
            Image(painter = painterResource(id = image), contentDescription = null)
        }

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(bottomHeigth)
                .padding(horizontal = 20.dp, vertical = 20.dp)
        ) {
            Text(
                text = notificationTitle,
                style = typography.headlineMedium.copy(color = White, fontWeight = FontWeight.Medium),
                modifier = titleModifier
            )
            Spacer(Modifier.height(20.dp))
            Text(
                text = notificationDescription1,
                style = typography.bodyLarge.copy(color = White),
                modifier = descriptionModifier
            )
            // The 10 dp gap and the second text appear only when notificationDescription2 is
            // non-null; an empty string still adds the gap.
            notificationDescription2?.let {
                Spacer(Modifier.height(10.dp))
                Text(
                    text = it,
                    style = typography.bodyLarge.copy(color = White),
                    modifier = descriptionModifier
                )
            }

            // This weighted spacer takes the leftover height of the bottom area, which pushes both
            // buttons to its bottom edge.
            Spacer(Modifier.weight(1f))

            UIElements.CustomWhiteButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(55.dp),
                onClick = onMainBtnClick,
                text = mainButtonText
            )
            // The caller sets the gap between the two 55 dp buttons.
            Spacer(Modifier.height(spaceBetweenButtons))
            UIElements.CustomTransparentButton(
                onClick = btnCloseOnClick,
                text = "Cerrar",
                modifier = Modifier
                    .fillMaxWidth()
                    .height(55.dp),
                fontColor = White
            )
        }
    }
}
