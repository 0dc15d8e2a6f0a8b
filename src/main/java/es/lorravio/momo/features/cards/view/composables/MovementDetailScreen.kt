/*
 * Builds a scrollable detail page for one bank movement from a DetailMovement, under a toolbar
 * whose download and close buttons just call the caller's callbacks. The top part shows the
 * movement icon, the signed amount and the concept in large type, followed by a divider. Below it
 * comes a fixed sequence of label and value pairs: concept, balance after the movement, operation
 * date, value date, an optional counterparty and account, and the event number as reference. The
 * counterparty labels switch on the sign of importe. The preview renders the screen with
 * mockMovement inside AppTheme.
 */
package es.lorravio.momo.features.cards.view.composables

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.layout.Spacer
import es.lorravio.momo.R
import es.lorravio.momo.core.base.view.composable.FormattedBalanceText
import es.lorravio.momo.core.model.DetailMovement
import es.lorravio.momo.core.util.formatAmountWithCurrency
import es.lorravio.momo.ui.brand.BrandOverrides
import es.lorravio.momo.ui.composables.Toolbars
import es.lorravio.momo.ui.theme.AppTheme
import es.lorravio.momo.ui.theme.Black
import es.lorravio.momo.ui.theme.GrayDark
import es.lorravio.momo.ui.theme.PrimaryColor
import es.lorravio.momo.ui.theme.typography
import es.lorravio.momo.ui.theme.typographyAccent
import es.lorravio.momo.ui.theme.White

/**
 * Sample data for the preview. Its importe of -43.78 is not above zero, so the preview shows the
 * "Beneficiario" style labels. Its non-empty cuentaRelacionada of "123456" makes the
 * related-account block appear.
 */
val mockMovement = DetailMovement(
    numeroEvento = 52604902857534,
    numeroOperacion = 112233,
    concepto = "Anulacion comision reintegro cajero automatico internacional",
    divisa = "€",
    tipoEvento = "Transferencia",
    subtipoEvento = "Presencial",
    movementIcon = R.drawable.ic_restauracion_off,
    importe = -43.78,
    saldoDisponible = 8981.12,
    fecha = "20231010",
    fechaValor = "20231010",
    cuentaRelacionada = "123456"
)
/**
 * Stateless: it draws only what movement holds and forwards both clicks unchanged. The modifier
 * argument reaches only the Scaffold, while the inner Column starts from a fresh Modifier.
 */
@Composable
fun MovementDetailScreen(
    movement: DetailMovement,
    onDownloadClick: () -> Unit,
    onBackClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // In the Column chain, padding(innerPadding) comes before verticalScroll, so the toolbar
    // clearance stays outside the scrolling area. The 16.dp padding comes after verticalScroll, so
    // it is part of the scrolled content. Swapping either pair would change what scrolls under the
    // bar.
    Scaffold(
        modifier = modifier,
        topBar = {
            Toolbars.DownloadAndCloseToolbar(
                onDownloadClick = { onDownloadClick() },
                onCloseClick = { onBackClick() },
                contentColor = Black
            )
        },
        containerColor = White,
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
                .verticalScroll(rememberScrollState())
                .padding(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // A null contentDescription makes accessibility services treat the icon as decorative.
            // movementIcon must be a drawable resource id that painterResource can load.
            Icon(
                painter = painterResource(movement.movementIcon),
                contentDescription = null,
                modifier = Modifier.size(50.dp),
                tint = PrimaryColor
            )
            Spacer(modifier = Modifier.height(16.dp))
            // The signed amount goes in as amount and the currency symbol as divisa. Both styles
            // take BrandOverrides.homeAccountsBalanceFontWeight so the two parts share one weight.
            FormattedBalanceText(
                style = typographyAccent.headlineLarge.copy(fontWeight = BrandOverrides.homeAccountsBalanceFontWeight),
                secondaryStyle = typographyAccent.titleMedium.copy(fontWeight = BrandOverrides.homeAccountsBalanceFontWeight),
                amount = movement.importe,
                divisa = movement.divisa,
                color = PrimaryColor
            )
            Spacer(modifier = Modifier.height(20.dp))
            // The concept appears twice on the page: here in large centred type, and again further
            // down under the "Concepto" label.
            Text(
                text = movement.concepto,
                style = typographyAccent.headlineSmall.copy(
                    color = PrimaryColor,
                    fontWeight = FontWeight.Medium
                ),
                modifier = Modifier.padding(horizontal = 10.dp),
                textAlign = TextAlign.Center
            )
            Spacer(modifier = Modifier.height(40.dp))
            HorizontalDivider(
                thickness = 1.dp,
                color = PrimaryColor
            )
            Spacer(modifier = Modifier.height(40.dp))
            // Each detail row below follows the same pattern: a GrayDark bodySmall label, a 5.dp
            // gap, and a Black 16.sp bodyMedium value. Rows are separated by 20.dp spacers.
            Text(
                text = "Concepto",
                style = typography.bodySmall.copy(
                    fontWeight = FontWeight.Normal,
                ),
                color = GrayDark,
            )
            Spacer(modifier = Modifier.height(5.dp))
            Text(
                text = movement.concepto,
                style = typography.bodyMedium.copy(
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Normal,
                ),
                color = Black,
                modifier = Modifier.padding(horizontal = 20.dp),
                textAlign = TextAlign.Center
            )
            Spacer(modifier = Modifier.height(20.dp))
            Text(
                text = "Saldo posterior en cuenta",
                style = typography.bodySmall.copy(
                    fontWeight = FontWeight.Normal,
                ),
                color = GrayDark,
            )
            Spacer(modifier = Modifier.height(5.dp))
            // The balance after the movement uses the same divisa as the headline amount. With the
            // mock, 8981.12 is formatted with "€".
            Text(
                text = movement.saldoDisponible.formatAmountWithCurrency(
                    movement.divisa
                ),
                style = typography.bodyMedium.copy(
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Normal,
                ),
                color = Black,
            )
            Spacer(modifier = Modifier.height(20.dp))
            Text(
                text = "Fecha operación",
                style = typography.bodySmall.copy(
                    fontWeight = FontWeight.Normal,
                ),
                color = GrayDark,
            )
            Spacer(modifier = Modifier.height(5.dp))
            // The function is named for yyyyMMdd input, which matches the mock's "20231010".
            Text(
                text = formatDatefromyyyyMMddToddMMyyyySlashed(movement.fecha),
                style = typography.bodyMedium.copy(
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Normal,
                ),
                color = Black,
            )
            Spacer(modifier = Modifier.height(20.dp))
            Text(
                text = "Fecha valor",
                style = typography.bodySmall.copy(
                    fontWeight = FontWeight.Normal,
                ),
                color = GrayDark,
            )
            Spacer(modifier = Modifier.height(5.dp))
            // The value date goes through the same yyyyMMdd conversion as the operation date, so
            // fechaValor must use that format too.
            Text(
                text = formatDatefromyyyyMMddToddMMyyyySlashed(movement.fechaValor),
                style = typography.bodyMedium.copy(
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Normal,
                ),
                color = Black,
            )
            // The block is skipped only when textoAdicional is null. An empty string still shows
            // the label with a blank value, because there is no isNotEmpty check like the one on
            // cuentaRelacionada. The spacer sits inside the let, so a skipped block leaves no
            // extra gap.
            movement.textoAdicional?.let {
                Spacer(modifier = Modifier.height(20.dp))
                // The label is "Ordenante" only when importe > 0. An amount of zero or a negative
                // amount, such as the mock's -43.78, gets "Beneficiario".
                Text(
                    text = if (movement.importe > 0) "Ordenante" else "Beneficiario",
                    style = typography.bodySmall.copy(
                        fontWeight = FontWeight.Normal,
                    ),
                    color = GrayDark,
                )
                Spacer(modifier = Modifier.height(5.dp))
                Text(
                    text = it,
                    style = typography.bodyMedium.copy(
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Normal,
                    ),
                    color = Black,
                )
            }
            // Here both null and empty strings hide the whole block, spacer included. The label
            // follows the same importe > 0 rule as the counterparty above, so 0.0 yields "Cuenta
            // Beneficiaria".
            movement.cuentaRelacionada?.let {
                if (it.isNotEmpty()) {
                    Spacer(modifier = Modifier.height(20.dp))
                    Text(
                        text = if (movement.importe > 0) "Cuenta Ordenante" else "Cuenta Beneficiaria",
                        style = typography.bodySmall.copy(
                            fontWeight = FontWeight.Normal,
                        ),
                        color = GrayDark,
                    )
                    Spacer(modifier = Modifier.height(5.dp))
                    Text(
                        text = it,
                        style = typography.bodyMedium.copy(
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Normal,
                        ),
                        color = Black,
                    )
                }
            }

            // This row is always shown, whatever the optional blocks above did.
            Spacer(modifier = Modifier.height(20.dp))
            Text(
                text = "Referencia",
                style = typography.bodySmall.copy(
                    fontWeight = FontWeight.Normal,
                ),
                color = GrayDark,
            )
            Spacer(modifier = Modifier.height(5.dp))
            // The reference shown is numeroEvento printed as a plain number with no grouping. For
            // the mock this gives "52604902857534".
            Text(
                text = movement.numeroEvento.toString(),
                style = typography.bodyMedium.copy(
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Normal,
                ),
                color = Black,
            )
        }
    }
}
/**
 * The callbacks are empty lambdas, so the toolbar buttons do nothing in the preview.
 */
@Composable
@Preview
fun MovementDetailScreenPreview() {
    // AppTheme wraps the screen so the preview picks up the theme and not bare Material defaults.
    AppTheme {
        MovementDetailScreen(
            movement = mockMovement,
            onDownloadClick = {},
            onBackClick = {}
        )
    }
}
