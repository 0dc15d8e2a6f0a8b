/*
 * Renders the transfer flow's beneficiary picker: a heading, a fixed "new beneficiary" row, then
 * either a loading shimmer or one tappable row per beneficiary observed from the view model. Every
 * tap goes back to the view model. The fixed row asks it to move to the CreateNewBeneficiary step,
 * and each beneficiary row passes its beneficiary to setBeneficiary. BeneficiaryItem draws one row
 * and only calls the callback it is given, so it has no link to the view model. The screen keeps
 * no state of its own, and what it shows follows from the observed list alone.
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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import es.lorravio.momo.R
import es.lorravio.momo.core.base.view.composable.ShimmerLoading
import es.lorravio.momo.core.util.noRippleClickable
import es.lorravio.momo.features.transfers.model.Beneficiary
import es.lorravio.momo.features.transfers.viewmodel.interfaces.ITransferViewModel
import es.lorravio.momo.ui.theme.AppTheme
import es.lorravio.momo.ui.theme.Black
import es.lorravio.momo.ui.theme.bodySM
import es.lorravio.momo.ui.theme.GrayDark
import es.lorravio.momo.ui.theme.GrayMedium
import es.lorravio.momo.ui.theme.PrimaryColor
import es.lorravio.momo.ui.theme.typography

@Composable
fun SelectBeneficiaryScreen(viewModel: ITransferViewModel) {
    val context = LocalContext.current
    // Until the LiveData emits, the state holds null, so the loading shimmer is drawn.
    val beneficiaryList by viewModel.beneficiaryList.observeAsState()


    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = "Selecciona tu beneficiario de destino",
            color = Black,
            style = typography.headlineSmall.copy(fontWeight = FontWeight.Medium)
        )

        Spacer(modifier = Modifier.height(30.dp))

        // The row is a fixed 84dp tall and clickable without a ripple, matching the beneficiary
        // rows below so the whole list keeps one rhythm.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(84.dp)
                .noRippleClickable {
                    viewModel.goToStep(ITransferViewModel.TransferStep.CreateNewBeneficiary)
                },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = "Nuevo Beneficiario",
                modifier = Modifier.padding(horizontal = 8.dp),
                color = PrimaryColor,
                style = typography.titleMedium.copy(fontWeight = FontWeight.Medium, fontSize = 18.sp)
            )

            // The weighted spacer takes all free width, pushing the arrow icon to the row's end
            // edge whatever the label length.
            Spacer(modifier = Modifier.weight(1f))

            Icon(
                painter = painterResource(id = R.drawable.ic_flecha_off),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = PrimaryColor
            )
        }

        // A null list means the beneficiaries are still loading
        if (beneficiaryList == null) {
            ShimmerLoading()
        } else {
            // The list is a delegated property, so Kotlin cannot smart-cast it after the null
            // check, hence the non-null assertions. An empty list draws nothing below the
            // new-beneficiary row, with no empty-state text.
            if (beneficiaryList!!.isNotEmpty()) {
                beneficiaryList!!.forEach { beneficiary ->
                    HorizontalDivider(color = GrayMedium)
                    // The lambda captures this iteration's beneficiary, so each row reports its
                    // own entry when tapped.
                    BeneficiaryItem(beneficiary = beneficiary) {
                        viewModel.setBeneficiary(beneficiary)
                    }
                }
            }
        }


    }
}

/**
 * Draws one beneficiary as an 84dp row: an optional star and the name, the IBAN underneath, and a
 * trailing arrow. The whole row forwards taps to onClick.
 */
@Composable
fun BeneficiaryItem(beneficiary: Beneficiary, onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(84.dp)
            .noRippleClickable {
                onClick.invoke()
            },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Only favourites get the star icon, so non-favourite rows start directly with the
                // name.
                if (beneficiary.isFavourite) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_estrella_on),
                        contentDescription = null,
                        modifier = Modifier.size(24.dp),
                        tint = PrimaryColor
                    )
                }

                // The horizontal padding drops from 8dp to 2dp when the 24dp star is present,
                // keeping the name close to the icon.
                Text(
                    text = beneficiary.name,
                    modifier = Modifier.padding(horizontal = if (beneficiary.isFavourite) 2.dp else 8.dp),
                    color = Black,
                    style = typography.titleMedium.copy(
                        fontWeight = FontWeight.Medium,
                        fontSize = 18.sp
                    )
                )
            }
            Spacer(modifier = Modifier.height(2.dp))
            // A null IBAN is shown as empty text, so the row keeps its layout. The padding rule
            // matches the name's, so both lines shift together when the star appears.
            Text(
                text = beneficiary.iban ?: "",
                modifier = Modifier.padding(horizontal = if (beneficiary.isFavourite) 2.dp else 8.dp),
                color = GrayDark,
                style = bodySM.copy(
                    fontWeight = FontWeight.Medium,
                    fontSize = 14.sp,
                    letterSpacing = 0.3.sp,
                    lineHeight = 18.sp
                )
            )
        }

        Spacer(modifier = Modifier.weight(1f))

        Icon(
            painter = painterResource(id = R.drawable.ic_flecha_off),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = PrimaryColor
        )
    }
}

/**
 * The preview is a no-argument overload of SelectBeneficiaryScreen, so Kotlin tells the two apart
 * by their parameter lists. PreviewLightDark renders it in both light and dark themes.
 */
@PreviewLightDark
@Composable
fun SelectBeneficiaryScreen() {
    AppTheme {

    }
}
