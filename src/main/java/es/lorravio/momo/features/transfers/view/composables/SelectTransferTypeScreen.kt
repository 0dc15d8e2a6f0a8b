/*
 * Renders the first step of a money transfer: a heading and three tappable rows, each sending the
 * user to a different destination type through the view model. Two rows pass a TransferStep to
 * goToStep, while the beneficiary row calls onSelectBeneficiaryTransferType, so the view model
 * chooses where that path goes next. Each row is drawn by OptionItem as a full-width line with a
 * title and a trailing arrow. The screen keeps no state of its own, and all navigation happens in
 * the view model.
 */
package es.lorravio.momo.features.transfers.view.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.PreviewScreenSizes
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import es.lorravio.momo.R
import es.lorravio.momo.core.util.noRippleClickable
import es.lorravio.momo.features.transfers.viewmodel.interfaces.ITransferViewModel
import es.lorravio.momo.ui.brand.BrandOverrides
import es.lorravio.momo.ui.theme.AppTheme
import es.lorravio.momo.ui.theme.Black
import es.lorravio.momo.ui.theme.GrayMedium
import es.lorravio.momo.ui.theme.PrimaryColor
import es.lorravio.momo.ui.theme.typography
import es.lorravio.momo.ui.theme.typographyAccent

@Composable
fun SelectTransferTypeScreen(viewModel: ITransferViewModel) {
    val context = LocalContext.current

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        // The heading and all three rows take their font weight from BrandOverrides, so a brand
        // change restyles the whole screen together.
        Text(
            text = "¿A dónde quieres enviar el dinero?",
            color = Black,
            style = typographyAccent.headlineSmall.copy(
                fontWeight = BrandOverrides.homeAccountsBalanceFontWeight
            ),
        )

        Spacer(modifier = Modifier.height(30.dp))

        // Passing an accent style here replaces OptionItem's default typography for this row, and
        // the other two rows do the same.
        OptionItem(
            title = "A una de mis cuentas",
            onClick= {
                viewModel.goToStep(ITransferViewModel.TransferStep.SelectOtherAccount)
            },
            style =  typographyAccent.titleMedium.copy(
                fontWeight = BrandOverrides.homeAccountsBalanceFontWeight
            )
        )
        // Dividers sit only between rows, so the list has no rule after the last option.
        HorizontalDivider(
            color = GrayMedium
        )
        OptionItem(
            title = "A uno de mis beneficiarios",
            onClick= {
                viewModel.onSelectBeneficiaryTransferType()
            },
            style =  typographyAccent.titleMedium.copy(
                fontWeight = BrandOverrides.homeAccountsBalanceFontWeight
            )
        )
        HorizontalDivider(
            color = GrayMedium
        )
        // This option jumps straight to EnterDetails and skips the account selection step used by
        // the first row.
        OptionItem(
            title = "A otra cuenta",
            onClick= {
                viewModel.goToStep(ITransferViewModel.TransferStep.EnterDetails)
            },
            style =  typographyAccent.titleMedium.copy(
                fontWeight = BrandOverrides.homeAccountsBalanceFontWeight
            )
        )
    }
}

/**
 * All three calls in this screen pass a style, so the default titleMedium at 18sp with medium
 * weight applies only when style is left out.
 */
@Composable
fun OptionItem(
    title: String,
    onClick: () -> Unit,
    style: TextStyle = typography.titleMedium.copy(
        fontWeight = FontWeight.Medium,
        fontSize = 18.sp,
    ),
) {

    // The click handler sits on the whole 84dp row with no ripple, so a tap on the title, the gap
    // or the arrow runs onClick.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(84.dp)
            .noRippleClickable { onClick() },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = title,
            modifier = Modifier.padding(horizontal = 8.dp),
            color = Black,
            style = style,
        )

        // The weighted spacer takes up the leftover width, which keeps the arrow at the right edge
        // whatever the title's length.
        Spacer(modifier = Modifier.weight(1f))

        // With a null contentDescription, accessibility services treat the arrow as decorative and
        // read only the title.
        Icon(
            painter = painterResource(R.drawable.ic_flecha_off),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = PrimaryColor
        )
    }
}

@PreviewScreenSizes
@Composable
fun PreviewSelectTransferTypeScreen() {
    AppTheme {
    }
}
