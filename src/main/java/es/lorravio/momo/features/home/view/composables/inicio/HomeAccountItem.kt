/*
 * Draws one account as a tappable white card for the home screen, built only from the HomeAccount
 * passed in. The header row shows an image chosen by tipoCuenta, then the account name and the
 * available balance. Below it, the content depends on sitCuenta. "PR" shows a pending-activation
 * text and a lock badge laid over the card. "AC" shows the recent movements, or an error text when
 * movements is null. Any other status leaves only the header. A preview renders a sample active
 * account with three movements.
 */
package es.lorravio.momo.features.home.view.composables.inicio

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import es.lorravio.momo.R
import es.lorravio.momo.core.base.view.composable.FormattedBalanceText
import es.lorravio.momo.core.util.noRippleClickable
import es.lorravio.momo.features.home.model.HomeAccount
import es.lorravio.momo.features.home.model.HomeMovement
import es.lorravio.momo.ui.brand.BrandOverrides
import es.lorravio.momo.ui.theme.AppTheme
import es.lorravio.momo.ui.theme.Black
import es.lorravio.momo.ui.theme.PrimaryColor
import es.lorravio.momo.ui.theme.typographyAccent
import es.lorravio.momo.ui.theme.White

/**
 * Holds no state of its own, so every recomposition rebuilds the card from account. The outer Box
 * exists so the lock badge can sit on top of the Column without taking space in its layout.
 */
@Composable
fun HomeAccountItem(
    account: HomeAccount,
    onClick: (HomeAccount) -> Unit
) {

    // The click handler is on the outermost Box, so a tap anywhere inside the card bounds passes
    // the same account object to onClick.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(White, RoundedCornerShape(8.dp))
            .noRippleClickable { onClick(account) }
    ) {

        // The two padding calls stack: 15dp on every side, then 15dp more on top, so the content
        // starts 30dp below the top edge. The shadow uses 15dp corners while the background uses
        // 8dp.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .shadow(
                    elevation = 1.dp,
                    shape = RoundedCornerShape(15.dp)
                )
                .background(White, RoundedCornerShape(8.dp))
                .padding(15.dp)
                .padding(top = 15.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Cabecera con balance
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(
                        id = if (account.tipoCuenta.equals("EDE", ignoreCase = true)) {
                            R.drawable.edeaccount
                        } else {
                            R.drawable.tripsaccount
                        }
                    ),
                    contentDescription = null,
                    modifier = Modifier
                        .size(90.dp)
                        .clip(CircleShape),
                    contentScale = ContentScale.Crop
                )

                Spacer(modifier = Modifier.width(15.dp))

                // Nombre y balance
                Column(
                    modifier = Modifier
                        .fillMaxWidth(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.End
                ) {
                    // Only an empty name triggers the fallback; a name made of spaces is shown as
                    // it is. For an IBAN ending in "3123" the fallback is "Cuenta *3123". An IBAN
                    // shorter than four characters is used whole.
                    val nombreCuenta = account.accountName.ifEmpty {
                        "Cuenta *${account.iban.takeLast(4)}"
                    }

                    Text(
                        text = nombreCuenta,
                        modifier = Modifier.fillMaxWidth(),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        textAlign = TextAlign.End,
                        style = typographyAccent.titleLarge.copy(
                            color = PrimaryColor,
                            fontWeight = FontWeight.Medium,
                        )
                    )

                    val balance = account.availableBalance

                    Spacer(modifier = Modifier.height(4.dp))

                    // The currency symbol is fixed to "€" here and does not follow the account's
                    // divisa field. The font weight comes from BrandOverrides, so it can change
                    // per brand while the name's weight stays Medium.
                    FormattedBalanceText(
                        modifier = Modifier.align(Alignment.End),
                        style = typographyAccent.titleLarge.copy(
                            fontWeight = BrandOverrides.homeAccountsBalanceFontWeight
                        ),
                        secondaryStyle = typographyAccent.labelMedium.copy(
                            fontWeight = FontWeight.Medium,
                        ),
                        amount = balance,
                        color = Black,
                        divisa = "€"
                    )
                }
            }

            // This 20dp gap appears for every status, so a card with no matching status still ends
            // with empty space below the header.
            Spacer(modifier = Modifier.height(20.dp))

            // Movimientos o estado de pendiente
            if (account.sitCuenta == "PR") {
                // Added to the 20dp spacer above, this puts 38dp between the header and the
                // pending message.
                Spacer(modifier = Modifier.height(18.dp))
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.Top
                ) {
                    Text(
                        "Cuenta pendiente de activación",
                    )
                }
            }
            // Mostrar el listado de movimientos si la cuenta está activada (AC)
            if (account.sitCuenta == "AC") {
                val movements = account.movements
                // A null list is treated as a failed load. An empty list is not an error here and
                // is still handed to UltimosMovimientos.
                if (movements == null) {
                    Text(
                        "Error al cargar movimientos",
                    )
                } else {
                    UltimosMovimientos(
                        movimientos = movements
                    )
                }
            }
        }

        // The status checks use exact, case-sensitive comparison, unlike the tipoCuenta match.
        // Because sitCuenta holds one value, the "PR" and "AC" branches never both run.
        val estado = account.sitCuenta

        // Icono en overlay sin necesidad de espacio en el flujo principal
        if (estado == "PR") {
            // matchParentSize sizes this layer to the outer Box after the Column is measured, so
            // the badge does not change the card's height.
            Box(modifier = Modifier.matchParentSize()) {
                // TopEnd alignment plus the negative offset moves the badge 40dp in from the right
                // edge and 30dp above the top edge, so it sticks out over the card's border. The
                // 60dp circle minus 7dp padding on each side leaves 46dp for the white-tinted
                // icon.
                Box(
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .offset((-40).dp, (-30).dp)
                        .size(60.dp)
                        .clip(CircleShape)
                        .background(PrimaryColor)
                        .padding(7.dp)
                ) {
                    Image(
                        painter = painterResource(id = R.drawable.ic_bloqueo_off),
                        contentDescription = null,
                        modifier = Modifier.fillMaxSize(),
                        colorFilter = ColorFilter.tint(White)
                    )
                }
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
fun PreviewHomeAccountItem() {

    // The preview amounts mix negative and positive values, so the movement list shows both signs.
    val mockMovements = listOf(
        HomeMovement(1L, 1L, "Compra Supermercado", "EUR", "Compra", "Supermercado", "", -50.75),
        HomeMovement(2L, 2L, "Transferencia recibida", "EUR", "Transferencia", "Recibida", "", 150.00),
        HomeMovement(3L, 3L, "Pago Servicios", "EUR", "Pago", "Servicios", "", -30.00)
    )

    // sitCuenta "AC" with a non-null list sends the preview down the movements branch, and
    // tipoCuenta "EDE" selects the edeaccount image.
    val mockAccount = HomeAccount(
        id = "1",
        accountName = "Cuenta de Ahorro",
        availableBalance = 1234.56,
        realBalance = 1234.56,
        sitCuenta = "AC",
        divisa = "EUR",
        tipoCuenta = "EDE",
        iban = "ES12341231234123123",
        codigoBicIbanEde = "XXXXESAA00",
        movements = mockMovements
    )

    // The card is wrapped in AppTheme so the preview has the same theme around it as the running
    // app.
    AppTheme {
        HomeAccountItem(
            account = mockAccount,
            onClick = {},
        )
    }
}
