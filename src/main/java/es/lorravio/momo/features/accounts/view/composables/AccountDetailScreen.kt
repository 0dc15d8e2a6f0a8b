/*
 * Shows the detail screen for one bank account, built from the account state that the view model
 * exposes. The screen collects that state, then builds two sections of setting rows from it:
 * read-only balances and codes, a copyable IBAN and an editable alias, plus a separate
 * close-account action. User actions go back to the view model through its back, alias-edit and
 * close-account callbacks. While the state is null, a translucent white layer with a shimmer
 * placeholder is drawn over the content.
 */
package es.lorravio.momo.features.accounts.view.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import es.lorravio.momo.R
import es.lorravio.momo.core.base.view.composable.ShimmerLoading
import es.lorravio.momo.core.util.copyToClipboard
import es.lorravio.momo.features.accounts.viewmodel.AccountsViewModel
import es.lorravio.momo.features.accounts.viewmodel.interfaces.IAccountsViewModel
import es.lorravio.momo.features.cards.model.CardDetailSettingItemInfo
import es.lorravio.momo.features.cards.view.composables.CardDetailSettingItemType
import es.lorravio.momo.features.cards.view.composables.CardDetailSettingSection
import es.lorravio.momo.ui.composables.Toolbars
import es.lorravio.momo.ui.theme.AppTheme
import es.lorravio.momo.ui.theme.Black
import es.lorravio.momo.ui.theme.GrayLight
import es.lorravio.momo.ui.theme.RedError
import es.lorravio.momo.ui.theme.White

/**
 * The parameter is typed as the view-model interface, so a caller can pass any implementation;
 * when none is given, Hilt supplies an AccountsViewModel scoped to the current navigation entry.
 */
@Composable
fun AccountDetailScreen(
    model: IAccountsViewModel = hiltViewModel<AccountsViewModel>()
) {
    // Each new value emitted by accountState triggers recomposition. A null value is treated as
    // not loaded: the overlay shows, and the close action does nothing.
    val accountUiModel by model.accountState.collectAsState()
    // The context is read during composition so that the IBAN row's click lambda can use it later
    // for the clipboard copy.
    val context = LocalContext.current

    LaunchedEffect(accountUiModel) {

    }

    // The toolbar is transparent with black content, so it sits on the Scaffold's white container;
    // its back arrow only forwards to onAccountDetailBack.
    Scaffold(
        topBar = {
            Toolbars.BackButtonToolbar(
                title = "Mis cuentas",
                onBackClick = { model.onAccountDetailBack() },
                containerColor = Color.Transparent,
                contentColor = Black,
            )
        },
        containerColor = White,
        content = { paddingValues ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(color = GrayLight)
                    .padding(paddingValues)
                    .padding(horizontal = 20.dp, vertical = 0.dp)
                    .verticalScroll(rememberScrollState()),
            ) {
                Spacer(modifier = Modifier.height(45.dp))
                // The rows are rebuilt on every recomposition from the latest accountUiModel. The
                // IBAN, BIC and alias text fall back to an empty string when the model is null.
                val items = listOf(
                    CardDetailSettingItemInfo(
                        title = "Saldo disponible",
                        subtitle = "${accountUiModel?.availableBalance}€",
                        endIcon = null,
                        settingItemType = CardDetailSettingItemType.Info,
                        onClick = {},
                    ),
                    CardDetailSettingItemInfo(
                        title = "Saldo real",
                        subtitle = "${accountUiModel?.realBalance}€",
                        endIcon = null,
                        settingItemType = CardDetailSettingItemType.Info,
                        onClick = {},
                    ),
                    CardDetailSettingItemInfo(
                        title = "IBAN",
                        subtitle = accountUiModel?.accountIban ?: "",
                        settingItemType = CardDetailSettingItemType.Action,
                        onClick = {
                            val iban = accountUiModel?.accountIban ?: ""
                            context.copyToClipboard("IBAN", iban)
                        },
                        endIcon = R.drawable.ic_copiar_off ,
                    ),
                    CardDetailSettingItemInfo(
                        title = "BIC",
                        subtitle = accountUiModel?.codigoBicIbanEde ?: "",
                        endIcon = null,
                        settingItemType = CardDetailSettingItemType.Info,
                        onClick = {},
                    ),
                    CardDetailSettingItemInfo(
                        title = "Alias",
                        subtitle = accountUiModel?.accountAlias ?: "",
                        endIcon = null,
                        settingItemType = CardDetailSettingItemType.Editable,
                        isEdtitable = true,
                        onClick = {},
                        onEditField = {
                            model.onEditAccountAlias(it, null)
                        },
                    )
                )
                // The section gets its rows in list order: available balance, real balance, IBAN,
                // BIC, alias. Only the IBAN row reacts to a click, and only the alias row passes
                // edited text back, via onEditAccountAlias with null as the second argument.
                CardDetailSettingSection(
                    title = "Información de la cuenta",
                    settingsItems = items
                )

                // This gap separates the account information section from the close-account
                // section.
                Spacer(modifier = Modifier.height(15.dp))

                // The empty title groups the red close-account row on its own. Its click is
                // ignored until accountUiModel is non-null, so closing cannot start while the
                // overlay is still showing.
                CardDetailSettingSection(
                    title = "",
                    settingsItems = listOf(
                        CardDetailSettingItemInfo(
                            title = "Dar de baja",
                            titleTextColor = RedError,
                            subtitle = null,
                            endIcon = R.drawable.ic_flecha_off,
                            endIconColor = RedError,
                            onClick = {
                                if(accountUiModel != null)model.onCloseAccountSelected()
                            },
                            settingItemType = CardDetailSettingItemType.Action
                        )
                    )
                )

                // The bottom spacer keeps the last row clear of the scroll end, so it can scroll
                // fully into view.
                Spacer(modifier = Modifier.height(90.dp))
            }
            if(accountUiModel == null) {
                // This layer is placed after the Column and does not apply paddingValues, so it
                // covers the whole content area at 80% white opacity. It disappears on the first
                // recomposition with a non-null model.
                Box(
                    modifier = Modifier
                        .background(White.copy(alpha = 0.8f))
                        .fillMaxSize()
                        .padding(16.dp),
                    contentAlignment = Alignment.Center
                ) {
                    // The shimmer placeholder is centred by the Box's contentAlignment.
                    ShimmerLoading()
                }
            }
        },
    )
}

/**
 * This preview only applies AppTheme and has no screen content inside it.
 */
@Preview(showBackground = true)
@Composable
fun CardDetailScreenPreview() {
    AppTheme {

    }
}
