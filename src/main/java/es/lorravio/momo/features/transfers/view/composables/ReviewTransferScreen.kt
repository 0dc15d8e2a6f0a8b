/*
 * Renders a confirmation summary of a pending transfer from two LiveData streams on
 * ITransferViewModel: the transfer details and the selected origin account. Nothing is drawn until
 * both have a value. Once both do, a centred column shows the amount, the concept, the origin
 * account and the destination fields, built from repeated TransferDetailInfo blocks, and ends with
 * an accept button that calls confirmTransfer. Internal and external transfers get different
 * destination layouts. A preview wires the screen to MockTransferViewModel.
 */
package es.lorravio.momo.features.transfers.view.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.LiveData
import es.lorravio.momo.R
import es.lorravio.momo.core.base.view.composable.FormattedBalanceText
import es.lorravio.momo.core.util.formattedAmountToDouble
import es.lorravio.momo.features.accounts.model.AccountBasicInfo
import es.lorravio.momo.features.transfers.viewmodel.interfaces.ITransferViewModel
import es.lorravio.momo.features.transfers.viewmodel.interfaces.ITransferViewModel.TransferDetails
import es.lorravio.momo.features.transfers.viewmodel.mock.MockTransferViewModel
import es.lorravio.momo.ui.composables.UIElements
import es.lorravio.momo.ui.theme.AppTheme
import es.lorravio.momo.ui.theme.Black
import es.lorravio.momo.ui.theme.GrayDark
import es.lorravio.momo.ui.theme.PrimaryColor
import es.lorravio.momo.ui.theme.typography

@Composable
fun ReviewTransferScreen(viewModel: ITransferViewModel) {
    // observeAsState yields null until the LiveData emits, and reading .value here makes the
    // screen recompose whenever either stream changes.
    val transferDetails = viewModel.transferDetails.observeAsState().value
    val originAccountInfo = viewModel.selectedOriginAccount.observeAsState().value
    // Both nested lets must succeed; if either value is null the composable emits nothing at all,
    // not even the accept button.
    transferDetails?.let { details ->
        originAccountInfo?.let { originAccount ->
            Column(
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_recibo_off),
                    contentDescription = null,
                    modifier = Modifier.size(50.dp),
                    tint = PrimaryColor
                )
                Spacer(modifier = Modifier.height(20.dp))
                // The amount arrives as a formatted string, is parsed back to a Double by
                // formattedAmountToDouble, and is then formatted again by FormattedBalanceText
                // with the fixed "EUR" currency.
                FormattedBalanceText(
                    amount = details.formattedAmount.formattedAmountToDouble(),
                    divisa = "EUR",
                    style = typography.headlineLarge.copy(fontWeight = FontWeight.Medium),
                    secondaryStyle = typography.titleMedium.copy(
                        fontWeight = FontWeight.Medium, fontSize = 18.sp
                    ),
                    color = PrimaryColor
                )
                Spacer(modifier = Modifier.height(20.dp))
                Text(
                    text = details.concept,
                    modifier = Modifier.padding(horizontal = 10.dp),
                    style = typography.headlineSmall
                        .copy(fontWeight = FontWeight.Medium, color = PrimaryColor),
                    textAlign = TextAlign.Center
                )
                Spacer(modifier = Modifier.height(40.dp))
                HorizontalDivider(thickness = 1.dp, color = PrimaryColor)
                // For the origin icon, the account type is compared to "EDE" ignoring case, so
                // "ede" also gives edeaccount, while any other value, including an empty one,
                // gives tripsaccount.
                Spacer(modifier = Modifier.height(40.dp))
                // Without an alias the account is shown by the last four digits of its IBAN
                TransferDetailInfo(
                    title = "Origen",
                    elementInfo = originAccount.accountAlias.ifEmpty { "Cuenta *${originAccount.accountIban.takeLast(4)}" },
                    icon = if (originAccount.accountType.equals("EDE", ignoreCase = true)) R.drawable.edeaccount else R.drawable.tripsaccount
                )
                Spacer(modifier = Modifier.height(20.dp))
                // isInternal selects the layout: internal transfers show only recipientName with
                // an account image, while external ones show destination, recipient name and cost
                // as three text-only rows.
                if (details.isInternal) {
                    // The destination image is chosen from the origin account's type, not from
                    // anything in details, using the same "EDE" rule as the origin row.
                    TransferDetailInfo(
                        title = "Cuenta de destino",
                        elementInfo = details.recipientName,
                        icon = if (originAccount.accountType.equals(
                                "EDE",
                                ignoreCase = true
                            )
                        ) R.drawable.edeaccount else R.drawable.tripsaccount
                    )
                } else {
                    TransferDetailInfo("Cuenta de destino", details.destination)
                    Spacer(modifier = Modifier.height(20.dp))
                    TransferDetailInfo("Nombre del destinatario", details.recipientName)
                    Spacer(modifier = Modifier.height(20.dp))
                    // The cost row shows a fixed string, not a value taken from details.
                    TransferDetailInfo("Coste de la operación", "0,00€")
                }
                // weight is available because this Spacer sits in ColumnScope; it takes the
                // leftover vertical space so the button is pushed to the bottom.
                Spacer(modifier = Modifier.weight(1f))
                // Every tap calls confirmTransfer directly; the screen itself keeps no state about
                // whether a confirmation is in progress.
                UIElements.CustomPrimaryButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(55.dp), onClick = {
                        viewModel.confirmTransfer()
                    }, text = "Aceptar"
                )
                Spacer(modifier = Modifier.height(20.dp))
            }
        }
    }
}

/**
 * Emits a label, a value and an optional circular image as sibling nodes with no container of its
 * own, so they stack inside the caller's Column and take its centring. For example,
 * TransferDetailInfo("Cuenta de destino", details.destination) emits two Texts and no image, since
 * icon defaults to null.
 */
@Composable
fun TransferDetailInfo(
    title: String,
    elementInfo: String,
    icon: Int? = null
) {
    Text(
        text = title,
        modifier = Modifier
            .padding(horizontal = 10.dp)
            .height(16.dp),
        style = typography.bodySmall.copy(fontWeight = FontWeight.Normal, color = GrayDark),
        textAlign = TextAlign.Center
    )
    Spacer(modifier = Modifier.height(5.dp))
    Text(
        text = elementInfo,
        modifier = Modifier.padding(horizontal = 10.dp),
        style = typography.bodyMedium.copy(
            fontWeight = FontWeight.Normal, color = Black, fontSize = 16.sp
        ),
        textAlign = TextAlign.Center
    )
    // icon is a drawable resource id; when it is null, both the 7.dp spacer and the image are
    // skipped.
    icon?.let {
        Spacer(modifier = Modifier.height(7.dp))
        // Crop scales the drawable to fill the 75.dp square, and clip(CircleShape) then trims it
        // to a circle.
        Image(
            painter = painterResource(id = icon),
            contentDescription = null,
            modifier = Modifier
                .size(75.dp)
                .clip(CircleShape),
            contentScale = ContentScale.Crop
        )
    }
}

@Preview
@Composable
fun PreviewReviewTransferScreen() {
    // The preview shows content only if both of the mock's LiveData fields hold values, since the
    // screen draws nothing while either is null.
    AppTheme {
        // Mock view model for the preview.
        ReviewTransferScreen(viewModel = MockTransferViewModel())
    }
}
