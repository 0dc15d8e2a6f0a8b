/*
 * Shows the user's accounts as a horizontally swiped pager of account details, followed by the
 * movements of the account in view. Three flows from the view model drive it: the selected
 * account, the account list and the loaded movements. One effect moves the pager to the selected
 * account whenever the list or selection changes. Another asks the model to load movements for the
 * current account page, and the result comes back through the movements flow. An extra last page
 * starts account creation, and signing an account starts a separate activity with the URL the
 * model hands back.
 */
package es.lorravio.momo.features.accounts.view.composables

import android.content.Intent
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import es.lorravio.momo.core.model.DetailMovement
import es.lorravio.momo.features.IMovementHandlerViewModel
import es.lorravio.momo.features.accounts.viewmodel.AccountsViewModel
import es.lorravio.momo.features.accounts.viewmodel.interfaces.IAccountsViewModel
import es.lorravio.momo.features.cards.view.composables.MovementList
import es.lorravio.momo.features.cards.view.composables.PagerIndicator
import es.lorravio.momo.features.createcard.view.CreateAccountActivity
import es.lorravio.momo.features.createcard.view.SignActivity
import es.lorravio.momo.ui.composables.Toolbars
import es.lorravio.momo.ui.theme.AppTheme
import es.lorravio.momo.ui.theme.Black
import es.lorravio.momo.ui.theme.GrayLight
import es.lorravio.momo.ui.theme.typography
import es.lorravio.momo.ui.theme.White
import kotlinx.coroutines.launch

/**
 * The model defaults to a Hilt-provided AccountsViewModel, so callers normally pass only the two
 * callbacks, while previews or tests can supply another IAccountsViewModel.
 */
@Composable
fun AccountsScreen(
    model: IAccountsViewModel = hiltViewModel<AccountsViewModel>(),
    onBackPressed: () -> Unit,
    onMovementClick: (DetailMovement) -> Unit
) {
    val context = LocalContext.current
    // Each collectAsState subscription lasts while the screen is in composition and recomposes it
    // on every emission; any of the three values may be null until the model provides data.
    val accountState by model.accountState.collectAsState()
    val accountList by model.accountListState.collectAsState()
    val movements by model.detailMovements.collectAsState()
    // One page per account plus the last one that opens a new account; a null list yields zero
    // pages and nothing to swipe.
    val pagerState = rememberPagerState(pageCount = { accountList?.size?.plus(1) ?: 0 })

    val coroutineScope = rememberCoroutineScope()

    // Move the pager to the selected account, or back to the first page if it is not in the list
    LaunchedEffect(accountList, accountState) {
        accountList?.let { list ->
            val index = list.indexOfFirst { it.accountId == accountState?.accountId }
            if (index >= 0) {
                pagerState.animateScrollToPage(index)
            } else {
                // Jumps without animation, so a selection that is not in the list lands on the
                // first account at once.
                pagerState.scrollToPage(0)
            }
        }
    }

    Scaffold(
        topBar = { Toolbars.BackButtonToolbar("Mis cuentas", onBackPressed, Color.Transparent, Black) },
        containerColor = White
    ) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(GrayLight)
                .padding(it)
        ) {
            Column(modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 20.dp)
                .verticalScroll(rememberScrollState()),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                accountList?.let { accounts ->
                    HorizontalPager(
                        state = pagerState,
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight(),
                    ) { page ->
                        val scale by animateFloatAsState(if (page == pagerState.currentPage) 1f else 0.85f)
                        // Pages 0 to size-1 map to accounts and page size is the extra one; with
                        // two accounts, pages 0 and 1 show accounts and page 2 offers a new
                        // account.
                        if (page < accounts.size) {
                            val account = accounts[page]
                            AccountDetail(model,
                                account,
                                onRechargeClick = {},
                                onDetailClick = remember(model) {{ model.onAccountDetailClick() }},
                                onOwnershipClick = remember(model) {{ model.onRequestOwnershipProof() }},
                                signAccount = remember(model, account, context) {
                                    {
                                        // The model receives the account id and a callback; when
                                        // it calls onComplete with a URL, SignActivity starts with
                                        // that URL under the "URL_KEY" extra.
                                        model.signAccount(
                                            account.accountId,
                                            onComplete = { url ->
                                                val intent = Intent(context, SignActivity::class.java)
                                                intent.putExtra("URL_KEY", url)
                                                context.startActivity(intent)
                                            }
                                        )
                                    }
                                }
                            )
                        } else {
                            // The scale, 1 on the current page and 0.85 elsewhere, is applied only
                            // to this element through graphicsLayer.
                            AddNewAccountElement(modifier = Modifier.graphicsLayer {
                                scaleX = scale; scaleY = scale
                            }) { context.startActivity(Intent(context, CreateAccountActivity::class.java)) }
                        }
                    }
                    Spacer(modifier = Modifier.height(12.dp))
                    PagerIndicator(pagerState)
                    // Restarts on every page change and loads the movements of the account now
                    // shown, using currentPage as the index into accounts (none on the new-account page).
                    LaunchedEffect(pagerState.currentPage) {
                        // The coroutine runs in the screen's remembered scope, not the effect's
                        // own, so an earlier load is not cancelled when the page changes again and
                        // ends only when the screen leaves composition.
                        coroutineScope.launch {
                            accounts.getOrNull(pagerState.currentPage)?.let { model.loadDetailMovements(it.accountId) }
                        }
                    }

                    Spacer(modifier = Modifier.height(16.dp))
                    // The movement section appears only when the account list is non-null and
                    // movements have been loaded; a null movements value renders nothing.
                    accountList?.let { accounts ->
                        movements?.let {
                            if (it.isNotEmpty()) {
                                // The model must also implement IMovementHandlerViewModel,
                                // otherwise this cast throws ClassCastException as soon as
                                // movements are shown.
                                MovementList(
                                    model as IMovementHandlerViewModel,
                                    onMovementClick = { selectedMovement -> onMovementClick(selectedMovement) }
                                )
                            } else {
                                // An empty, non-null movement list shows this message instead of
                                // the list.
                                Text(
                                    text = "No existen movimientos en la cuenta",
                                    style = typography.titleMedium,
                                modifier  = Modifier.padding(vertical = 16.dp))
                            }
                        }
                    }

                }

            }
        }
    }
}

@Preview(showBackground = true)
@Composable
fun CardsScreenPreview() {
    AppTheme {
    }

}
