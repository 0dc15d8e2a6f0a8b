/*
 * Renders one account as a white rounded card: a circular image chosen by account type, a title,
 * the IBAN, the available balance for active accounts, and a lower section picked by the status
 * code in sitCuenta. The composable keeps no state of its own and reads only the AccountBasicInfo
 * passed in. User actions go back up through the callbacks. Status "PR" shows a contract-signing
 * button that hands the account id to signAccount. Status "AC" shows the balance and two menu
 * buttons wired to onDetailClick and onOwnershipClick.
 */
package es.lorravio.momo.features.accounts.view.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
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
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import es.lorravio.momo.R
import es.lorravio.momo.core.base.view.composable.FormattedBalanceText
import es.lorravio.momo.features.accounts.model.AccountBasicInfo
import es.lorravio.momo.features.accounts.viewmodel.interfaces.IAccountsViewModel
import es.lorravio.momo.ui.composables.UIElements
import es.lorravio.momo.ui.theme.AppTheme
import es.lorravio.momo.ui.theme.Black
import es.lorravio.momo.ui.theme.PrimaryColor
import es.lorravio.momo.ui.theme.PrimaryVariant4
import es.lorravio.momo.ui.theme.typography
import es.lorravio.momo.ui.theme.White

/**
 * Each button calls only the callback passed in for it, so any navigation or signing work happens
 * in the caller.
 */
@Composable
fun AccountDetail(
    viewModel: IAccountsViewModel,
    account: AccountBasicInfo,
    onRechargeClick: () -> Unit,
    onDetailClick: () -> Unit,
    onOwnershipClick: () -> Unit,
    signAccount: (String) -> Unit
) {
    // Background comes before padding so that the 15dp inset falls inside the white rounded shape;
    // if the order were swapped, the padding would sit outside the background.
    Column(
        modifier = Modifier
            .background(
                color = White, // Color de fondo
                shape = RoundedCornerShape(15.dp) // Bordes redondeados de 15dp
            )
            .padding(15.dp),
        horizontalAlignment = Alignment.CenterHorizontally

    ) {
        Spacer(Modifier.height(10.dp))
        // The type check ignores case, so "EDE", "ede" or "Ede" all select edeaccount, and every
        // other value, empty included, selects tripsaccount. A null contentDescription marks the
        // image as decorative for accessibility services.
        Image(
            painter = painterResource(
                id = if (account.accountType.equals("EDE", true))
                    R.drawable.edeaccount
                else R.drawable.tripsaccount
            ),
            contentDescription = null,
            modifier =
                Modifier
                    .size(110.dp)
                    .clip(CircleShape),
            contentScale = ContentScale.Crop
        )

        Spacer(Modifier.height(15.dp))
        // An empty alias falls back to "Cuenta *" plus the last four IBAN characters, so an IBAN
        // ending in 0123 gives "Cuenta *0123"; takeLast returns the whole string when the IBAN is
        // shorter than four characters.
        Text(
            text = account.accountAlias.ifEmpty { "Cuenta *${account.accountIban.takeLast(4)}" },
            modifier = Modifier.align(Alignment.CenterHorizontally).height(28.dp),
            color = PrimaryColor,
            textAlign = TextAlign.Center,
            style =
                typography.titleLarge.copy(
                    fontWeight = FontWeight.Normal
                )
        )
        Spacer(Modifier.height(5.dp))
        Text(
            text = account.accountIban,
            modifier = Modifier.align(Alignment.CenterHorizontally),
            color = PrimaryVariant4,
            style =
                typography.bodySmall.copy(
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium,
                    letterSpacing = 0.3.sp,
                    lineHeight = 18.sp
                )
        )

        Spacer(Modifier.height(10.dp))

        // The balance appears only for the exact, case-sensitive code "AC" and is shown with the
        // euro sign, so a pending account shows no amount.
        if (account.sitCuenta == "AC") FormattedBalanceText(
            modifier = Modifier.align(Alignment.CenterHorizontally),
            style =
                typography.headlineLarge.copy(
                    fontWeight = FontWeight.Normal
                ),
            secondaryStyle =
                typography.titleMedium.copy(
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Normal
                ),
            color = Black,
            amount = account.availableBalance,
            divisa = "\u20ac"
        )
        // This spacer sits outside the balance condition, so the 25dp gap appears whether or not a
        // balance is drawn.
        Spacer(Modifier.height(25.dp))

        // PR: cuenta pendiente de activación, AC: cuenta activa
        when(account.sitCuenta){
            "PR"-> {
                // Only the exact code "PR" reaches this branch. The when has no else branch, so
                // any status other than "PR" or "AC" adds nothing below the spacer above.
                Spacer(Modifier.height(18.dp))
                // The column aligns children to the start, but each Text sets its own
                // CenterHorizontally alignment, and that overrides the column's alignment for that
                // text; spacedBy puts 10dp between the three messages.
                Column(
                    verticalArrangement = Arrangement.spacedBy(10.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = "Cuenta pendiente de activación",
                        modifier = Modifier.align(Alignment.CenterHorizontally),
                        color = Black,
                        textAlign = TextAlign.Center,
                        style =
                            typography.bodyMedium.copy(
                                fontSize = 16.sp,
                                fontWeight = FontWeight.Bold
                            )
                    )
                    Text(
                        text = "¿Has firmado ya el contrato? Si no lo has firmado, pulsa en el botón azul",
                        modifier = Modifier.align(Alignment.CenterHorizontally),
                        color = Black,
                        textAlign = TextAlign.Center,
                        style =
                            typography.bodyMedium.copy(
                                fontSize = 16.sp,
                                fontWeight = FontWeight.Normal
                            )
                    )
                    Text(
                        text = "Si ya lo has hecho, tu cuenta estará disponible en unos minutos.",
                        modifier = Modifier.align(Alignment.CenterHorizontally),
                        color = Black,
                        textAlign = TextAlign.Center,
                        style =
                            typography.bodyMedium.copy(
                                fontSize = 16.sp,
                                fontWeight = FontWeight.Normal
                            )
                    )
                }
                Spacer(Modifier.height(18.dp))
                // The click only passes accountId to signAccount and does not change the status
                // here, so the card switches to the active layout only when the caller supplies an
                // updated account.
                UIElements.CustomPrimaryButton(
                    modifier = Modifier.fillMaxWidth(),
                    text = "Firmar contrato",
                    onClick = {
                        signAccount(account.accountId)
                    }
                )
            }
            "AC"-> {
                // The row has a fixed height of 100dp, and SpaceEvenly spreads the remaining width
                // around the two buttons and the 20dp spacer between them.
                Row(
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .height(100.dp),
                    horizontalArrangement = Arrangement.SpaceEvenly,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The "Detalles" button calls onDetailClick.
                    UIElements.SecondaryMenuButton(
                        onClick = onDetailClick,
                        image = R.drawable.ic_detalles_off,
                        text = "Detalles",
                        color = PrimaryColor
                    )
                    Spacer(Modifier.width(20.dp))
                    // The "Titularidad" button calls onOwnershipClick.
                    UIElements.SecondaryMenuButton(
                        onClick = onOwnershipClick,
                        image = R.drawable.ic_hoja1_off,
                        text = "Titularidad",
                        color = PrimaryColor
                    )
                }
            }
        }
    }
}

/**
 * This preview applies AppTheme around empty content.
 */
@Composable
@Preview
fun PreviewAccountDetail() {
    AppTheme {}
}
