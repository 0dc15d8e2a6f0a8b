/*
 * Shows a "Mis cuentas" header, a summed euro total of every account's available balance with a
 * "Saldo total" label, and then one HomeAccountItem row per account. Tapping a row passes that
 * row's HomeAccount to onAccountClick. The total is recomputed from the list on each
 * recomposition, so it always matches the rows shown below it.
 */
package es.lorravio.momo.features.home.view.composables.inicio

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import es.lorravio.momo.core.base.view.composable.FormattedBalanceText
import es.lorravio.momo.features.home.model.HomeAccount
import es.lorravio.momo.ui.brand.BrandOverrides
import es.lorravio.momo.ui.theme.AppTheme
import es.lorravio.momo.ui.theme.Black
import es.lorravio.momo.ui.theme.GrayDark
import es.lorravio.momo.ui.theme.typography
import es.lorravio.momo.ui.theme.typographyAccent

@Composable
fun HomeAccounts(
    accounts: List<HomeAccount>,
    onAccountClick: (HomeAccount) -> Unit,
    onClick: () -> Unit = {},
) {
    // Sums availableBalance over the list, so balances of 100.50 and 20 give 120.50; an empty list
    // gives zero, but that zero is never shown because of the check below.
    val total = accounts.sumOf { it.availableBalance }
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start

    ) {

        Text(
            modifier = Modifier.align(Alignment.Start),
            text = "Mis cuentas",
            color = Black,
            style = typographyAccent.headlineLarge.copy( fontWeight = FontWeight.Medium)
        )
        Spacer(Modifier.height(5.dp))

        // The total and its label appear only when there is at least one account; with an empty
        // list only the header and the spacers are drawn.
        if (accounts.isNotEmpty()) {
            Column {

                // The font weight comes from BrandOverrides, so a brand can change the total's
                // weight without editing this layout.
                FormattedBalanceText(
                    amount = total,
                    style = typographyAccent.headlineMedium.copy(
                        fontWeight = BrandOverrides.homeAccountsBalanceFontWeight
                    ),
                    secondaryStyle = typographyAccent.titleMedium.copy(
                        fontWeight = BrandOverrides.homeAccountsBalanceFontWeight
                    ),
                    divisa = "€",
                    color = Black
                )

                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    Text(
                        modifier = Modifier.align(Alignment.CenterVertically),
                        text = "Saldo total",
                        color = GrayDark,
                        style = typography.bodySmall.copy(fontWeight = FontWeight.Normal)
                    )
                    // The weighted spacer takes the rest of the row's width, which keeps the label
                    // pinned to the start.
                    Spacer(modifier = Modifier.weight(1f))
                }
            }
        }
        Spacer(Modifier.height(16.dp))
        if (accounts.isNotEmpty())
            // Each row is followed by a 40dp gap, including the last one, so the list ends with
            // 40dp plus the final 16dp spacer.
            accounts.forEach { account ->
                HomeAccountItem(
                    account = account,
                    onClick = onAccountClick
                )
                Spacer(Modifier.height(40.dp))
            }
        Spacer(Modifier.height(16.dp))
    }
}

@PreviewLightDark
@Composable
fun HomeAccountsPreview() {
    AppTheme {
    }
}
