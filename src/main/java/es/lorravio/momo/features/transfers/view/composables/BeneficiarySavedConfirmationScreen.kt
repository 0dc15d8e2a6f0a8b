/*
 * Renders the screen shown after a beneficiary is saved. A full-screen column on the notification
 * modal background holds a weighted inner column, which contains a headline naming the
 * beneficiary, a fixed message and a tinted image. The name comes from the view model's
 * confirmedBeneficiaryName state, so the headline recomposes whenever that value changes. The
 * light/dark preview only wraps an empty body in AppTheme.
 */
package es.lorravio.momo.features.transfers.view.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import es.lorravio.momo.R
import es.lorravio.momo.features.transfers.viewmodel.interfaces.ITransferViewModel
import es.lorravio.momo.ui.theme.AppTheme
import es.lorravio.momo.ui.theme.NotificationModalBgColor
import es.lorravio.momo.ui.theme.SvgTintingColor
import es.lorravio.momo.ui.theme.typography
import es.lorravio.momo.ui.theme.typographyAccent
import es.lorravio.momo.ui.theme.White

@Composable
fun BeneficiarySavedConfirmationScreen(viewModel: ITransferViewModel) {

    // The flow is collected as Compose state, so reading .value below makes this composable
    // recompose on later emissions.
    val beneficiaryNameState = viewModel.confirmedBeneficiaryName.collectAsState()

    Column(
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier
            .fillMaxSize()
            .background(NotificationModalBgColor)
    ) {

        // weight(1f) gives this column all the height of the outer column, so the outer Center
        // arrangement has no visible effect. With Arrangement.Top, the content starts 100 dp below
        // the top edge instead of being centered.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 100.dp, horizontal = 53.dp)
                .weight(
                    weight = 1f
                )
        ) {

            // The name is trimmed so that stray spaces do not appear inside the exclamation marks.
            // A value with a trailing space still renders with no gap before the closing mark.
            Text(
                modifier = Modifier.Companion,
                text = "¡Ya tenemos a ${beneficiaryNameState.value.trim()}!",
                style = typographyAccent.headlineSmall,
                textAlign = TextAlign.Center,
                color = White,
                fontWeight = FontWeight.Medium,
            )

            Spacer(modifier = Modifier.height(15.dp))

            // The embedded newline fixes where the message breaks, instead of leaving the break to
            // text wrapping.
            Text(
                modifier = Modifier.Companion,
                text = "Tu nuevo beneficiario se ha\nguardado correctamente.",
                style = typography.bodyMedium,
                textAlign = TextAlign.Center,
                color = White,
                fontSize = 16.sp,
            )

            Spacer(modifier = Modifier.height(30.dp))

            // The image is decorative, so it has no content description. The color filter recolors
            // the drawable with SvgTintingColor.
            Image(
                painter = painterResource(R.drawable.image_party_2),
                contentDescription = null,
                colorFilter = ColorFilter.tint(SvgTintingColor),
                modifier = Modifier.size(250.dp),
            )
        }
    }
}

/**
 * The preview body is empty, so it renders only the theme and none of the screen.
 */
@PreviewLightDark
@Composable
fun PreviewBeneficiarySavedConfirmationScreen() = AppTheme {
}
