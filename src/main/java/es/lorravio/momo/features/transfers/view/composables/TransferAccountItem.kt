/*
 * Renders one tappable account row for the transfers flow: an icon chosen by account type, a title
 * with the available balance below it, and a tinted arrow at the end. The caller supplies the
 * account and the click callback, and the row keeps no state of its own. The preview at the end
 * builds a sample account to display it.
 */
package es.lorravio.momo.features.transfers.view.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import es.lorravio.momo.R
import es.lorravio.momo.core.base.view.composable.FormattedBalanceText
import es.lorravio.momo.core.util.noRippleClickable
import es.lorravio.momo.features.accounts.model.AccountBasicInfo
import es.lorravio.momo.ui.theme.Black
import es.lorravio.momo.ui.theme.PrimaryColor
import es.lorravio.momo.ui.theme.typography

/**
 * Only the title uses the caller's style; the balance styles are fixed inside the row. The row
 * reads the account's fields and reports taps only through onClick.
 */
@Composable
fun TransferAccountItem(
    account: AccountBasicInfo,
    onClick: () -> Unit,
    style: TextStyle = typography.titleLarge.copy(
        fontSize = 18.sp,
        fontWeight = FontWeight.Medium
    )
) {
    // The whole 110dp row is the tap target, and noRippleClickable means no ripple is shown.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(110.dp)
            .noRippleClickable { onClick() },
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {

        // The type check ignores case, so "ede" and "EDE" both pick edeaccount. Any other value,
        // including an empty string, falls back to tripsaccount. The icon is cropped to a 60dp
        // circle.
        Image(painter = painterResource(
            if (account.accountType.equals("EDE", ignoreCase = true))
                R.drawable.edeaccount
            else
                R.drawable.tripsaccount
        ), contentDescription = null,
            modifier = Modifier
                .size(60.dp)
                .clip(CircleShape),
            contentScale = ContentScale.Crop
        )

        Spacer(Modifier.width(20.dp))

        // weight(1f) gives the text column all the width left over, which keeps the arrow at the
        // row's end.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // For example, an empty alias with IBAN "ES12 3456 7890 12 123456789" shows "Cuenta
            // *6789". An alias made only of spaces is not empty, so it is shown as it is.
            Text(
                // Without an alias, the account is labelled by the last four IBAN characters
                text = if (account.accountAlias.isEmpty()) {
                    "Cuenta *" + account.accountIban.takeLast(4)
                } else {
                    account.accountAlias
                },
                color = Black,
                style = style
            )
            // The row shows availableBalance rather than realBalance, with divisa passed as the
            // currency.
            FormattedBalanceText(
                amount = account.availableBalance,
                divisa = account.divisa,
                style = typography.bodyMedium.copy(
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Normal
                ),
                secondaryStyle = typography.bodySmall.copy(fontWeight = FontWeight.Normal),
            )
        }

        // The arrow is decorative, so it has no content description, and it is tinted with
        // PrimaryColor.
        Image(
            painter = painterResource(R.drawable.ic_flecha_off), contentDescription = null,
            modifier = Modifier.size(24.dp),
            colorFilter = ColorFilter.tint(PrimaryColor)
        )
    }

}

/**
 * Because the sample sets an alias and type "EDE", the preview shows the alias title and the
 * edeaccount icon.
 */
@Preview(showSystemUi = true)
@Composable
fun PreviewAccountItem() {
    TransferAccountItem(
        AccountBasicInfo(
            accountId = "1234567890",
            accountIban = "ES12 3456 7890 12 123456789",
            accountType = "EDE",
            availableBalance = 1234.56,
            sitCuenta = "PR",
            realBalance = 1341.12,
            divisa = "EUR",
            accountAlias = "Account Alias",
            codigoBicIbanEde = "BIC123"
        ),
        onClick = {}
    )
}
