/*
 * Shows the close-account confirmation screen. It reads the current account from the view model's
 * `accountState`, and it keeps a local switch state that must be turned on before the close button
 * is enabled. The back arrow calls `onCloseAccountBackClick`. The button sends the account's
 * `accountId` to `onCloseAccountConfirmRequest`, so the view model decides what happens next.
 */
package es.lorravio.momo.features.accounts.view.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel

import es.lorravio.momo.R
import es.lorravio.momo.features.accounts.viewmodel.AccountsViewModel
import es.lorravio.momo.features.accounts.viewmodel.interfaces.IAccountsViewModel
import es.lorravio.momo.ui.composables.Toolbars
import es.lorravio.momo.ui.composables.UIElements
import es.lorravio.momo.ui.theme.AppTheme
import es.lorravio.momo.ui.theme.Black
import es.lorravio.momo.ui.theme.PrimaryColor
import es.lorravio.momo.ui.theme.typography
import es.lorravio.momo.ui.theme.White

import unnamed.CustomSwitch

/**
 * The default `model` comes from Hilt, and callers can pass any `IAccountsViewModel` in its place.
 */
@Composable
fun CloseAccountScreen(
    model: IAccountsViewModel = hiltViewModel<AccountsViewModel>()
) {

    // `account` may be null, and the screen recomposes each time `accountState` emits a new value.
    val account by model.accountState.collectAsState()

    // The switch starts off, so the button stays disabled until the user turns it on. `remember`
    // keeps this value across recompositions only while the composable stays in the composition.
    var isConfirmChecked by remember { mutableStateOf(false) }

    // The Scaffold's `paddingValues` are applied to the Column below so that the content is not
    // drawn under the top bar.
    Scaffold(
        topBar = {
            Toolbars.BackButtonToolbar(
                title = "Mis Cuentas",
                onBackClick = { model.onCloseAccountBackClick() },
                containerColor = White,
                contentColor = Black
            )
        },
        containerColor = White

    ) { paddingValues ->

        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
                .background(color = White)
                .padding(20.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {

            Spacer(modifier = Modifier.height(40.dp))

            Image(
                painter = painterResource(id = R.drawable.ic_baja_off),
                contentDescription = "Darme de baja",
                modifier = Modifier.size(50.dp),
                colorFilter = ColorFilter.tint(color = PrimaryColor)
            )

            Spacer(modifier = Modifier.height(20.dp))

            Text(
                text = "Dar de baja",
                color = Black,
                style = typography.headlineSmall.copy(fontWeight = FontWeight.Medium)
            )

            Spacer(modifier = Modifier.height(20.dp))

            Text(
                modifier = Modifier
                    .padding(horizontal = 33.dp),
                text = "Para poder dar de baja tu cuenta debe tener saldo 0€ y. Además, tu tarjeta será dada de baja de manera permanente.\n\nEste proceso no es reversible, perderás el acceso a esta cuenta y a la tarjeta asociada.",
                color = Black,
                textAlign = TextAlign.Center,
                style = typography.bodyMedium.copy(fontSize = 16.sp, textAlign = TextAlign.Center)

            )

            // This spacer and the one after the switch both have weight 1f. They split the
            // leftover height equally, which places the confirmation text and switch midway
            // between the description and the button.
            Spacer(modifier = Modifier.weight(1f))

            Text(
                modifier = Modifier.padding(horizontal = 36.dp),
                textAlign = TextAlign.Center,
                text = "Confirmo que deseo solicitar la baja definitiva de mi cuenta.",
                style = typography.bodyMedium.copy(
                    color = PrimaryColor,
                    fontSize = 16.sp,
                    textAlign = TextAlign.Center
                )
            )

            Spacer(modifier = Modifier.height(25.dp))

            // The switch writes its new value straight back to `isConfirmChecked`. Turning it off
            // again disables the button on the next recomposition.
            CustomSwitch(
                checked = isConfirmChecked,
                onCheckedChange = { isConfirmChecked = it }
            )

            Spacer(modifier = Modifier.weight(1f))

            // If `account` or its `accountId` is null, the click does nothing and no request
            // reaches the view model.
            UIElements.CustomPrimaryButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                onClick = { account?.accountId?.let { model.onCloseAccountConfirmRequest(it) } },
                text = "Dar de baja",
                enabled = isConfirmChecked
            )

        }

    }

}

@Preview
@Composable
fun CloseAccountScreenPreview() {

    // Wrapping the screen in `AppTheme` lets the theme values the screen reads resolve inside the
    // preview.
    AppTheme {
        CloseAccountScreen()
    }

}
