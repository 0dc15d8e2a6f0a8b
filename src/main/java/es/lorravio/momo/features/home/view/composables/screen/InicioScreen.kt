/*
 * Builds the home screen: it reads cards and accounts from the view model's state flows and the
 * refreshing flag from its LiveData, then shows a scrollable column with the logo, the card list,
 * the account list and a promo card. Pulling down calls refreshUserData, and the spinner stays
 * until the LiveData reports false. When the accounts list arrives empty, account creation opens
 * once while this screen stays in composition. The promo card opens the same screen on every tap.
 * CardPromo is a reusable colored card with text on the left and a square image on the right.
 */
package es.lorravio.momo.features.home.view.composables.screen

import android.content.Intent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import es.lorravio.momo.R
import es.lorravio.momo.core.util.showAvailableNextToast
import es.lorravio.momo.features.cards.model.CardFullInfo
import es.lorravio.momo.features.createcard.view.CreateAccountActivity
import es.lorravio.momo.features.home.model.HomeAccount
import es.lorravio.momo.features.home.view.composables.inicio.HomeAccounts
import es.lorravio.momo.features.home.view.composables.inicio.HomeCards
import es.lorravio.momo.features.home.viewmodel.HomeViewModel
import es.lorravio.momo.features.home.viewmodel.interfaces.IHomeViewModel
import es.lorravio.momo.ui.theme.AppTheme
import es.lorravio.momo.ui.theme.GrayLight

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun InicioScreen(
    model: IHomeViewModel = hiltViewModel<HomeViewModel>(),
    navigateToCardDetail: (CardFullInfo) -> Unit,
    navigateToAccountDetail: (HomeAccount) -> Unit
) {
    // Both values are nullable, and every use treats null as "not loaded yet": the matching
    // section is skipped rather than shown as empty.
    val tarjetas by model.cardsState.collectAsState()
    val cuentas by model.accountsState.collectAsState()

    val context = LocalContext.current

    // Kept with remember, so it survives recompositions but goes back to false if the screen
    // leaves composition and is recreated. It stops repeat launches when the accounts list emits
    // another empty value, for example after a refresh.
    var executed by remember {
        mutableStateOf(false)
    }

    // Starts as false until the LiveData delivers a value, so no spinner shows on first draw.
    val isRefreshing = model.isRefreshing.observeAsState(false)

    val pullRefreshState = rememberPullToRefreshState()

    // HomeCards always gets this fixed balance of 0.0 as creditBalance.
    val balance = 0.0
    // Opens account creation when the user has no accounts
    LaunchedEffect(cuentas) {
        // A null list is skipped, so the redirect only fires once a real empty list has been
        // delivered, not while loading. The effect runs again each time the accounts value
        // changes.
        cuentas?.let {
            if (it.size <= 0 && !executed) {
                context.startActivity(
                    Intent(
                        context,
                        CreateAccountActivity::class.java
                    )
                )
                // Set after startActivity so that later empty emissions handled by the same effect
                // do not open the creation screen again.
                executed = true
            }
        }
    }

    // The box only reports the pull. The model must flip isRefreshing back to false, or the
    // indicator keeps spinning.
    PullToRefreshBox(
        isRefreshing = isRefreshing.value,
        onRefresh = {
            model.refreshUserData()
        },
        modifier = Modifier.fillMaxSize(),
        state = pullRefreshState
    ) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(GrayLight)
        ) {
            // The vertical scroll lets long content scroll, and it also gives the pull gesture a
            // scrollable child to pass drags up to the refresh box through nested scrolling.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(start = 20.dp, end = 20.dp)
                    .verticalScroll(rememberScrollState()),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Spacer(modifier = Modifier.height(10.dp))

                // A null contentDescription marks the logo as decorative for accessibility
                // services.
                Image(
                    painter = painterResource(id = R.drawable.login_logo),
                    contentDescription = null,
                    modifier = Modifier
                        .size(48.dp, 38.dp)
                        .align(Alignment.CenterHorizontally)
                )
                // Shown only when the list is loaded and has at least one card. An empty list
                // draws nothing, and the 30dp spacer below still appears.
                tarjetas?.let {
                    if (it.isNotEmpty()) {
                        HomeCards(
                            cards = it,
                            creditBalance = balance,
                            onCardClick = navigateToCardDetail,
                            onActivateCard = { id ->
                                model.onCardActivateRequest(
                                    cardId = id.idTarjeta,
                                    null
                                )
                            },
                            onNewCardClick = {
                                showAvailableNextToast(context)
                            }
                        )
                    }
                }
                Spacer(modifier = Modifier.height(30.dp))
                // Same rule as the cards: nothing is drawn for a null or empty list.
                cuentas?.let {
                    if (it.isNotEmpty()) {
                        HomeAccounts(
                            accounts = cuentas!!,
                            onAccountClick = navigateToAccountDetail,
                            onClick = {
                                showAvailableNextToast(context)
                            }
                        )
                    }
                }

                // Always shown, whatever the loaded data. Each tap starts a new
                // CreateAccountActivity, and it ignores the executed flag used by the automatic
                // redirect.
                CardPromo(
                    title = "Nueva cuenta",
                    description = "Abre una nueva cuenta y haz despegar tus finanzas",
                    imageId = R.drawable.image_lets_start,
                    color = Color(0xFF02D5FF),
                    onClick = {
                        context.startActivity(
                            Intent(
                                context,
                                CreateAccountActivity::class.java
                            )
                        )

                    }
                )
                Spacer(modifier = Modifier.height(75.dp))
            }
        }
    }
}

@Preview
@Composable
fun InicioScreenPreview() {
    AppTheme {
        // The preview passes no-op navigation lambdas and keeps the default model parameter.
        InicioScreen(
            navigateToCardDetail = {},
            navigateToAccountDetail = {}
        )
    }
}

/**
 * The whole card is clickable. Text and image share the row equally through weight 1f. For
 * example, a 320dp-wide card loses 32dp to padding and 18dp to the spacer, which leaves 270dp, so
 * the text column is 135dp wide and the image is 135dp by 135dp.
 */
@Composable
fun CardPromo(
    title: String,
    description: String,
    imageId: Int,
    color: Color,
    onClick: () -> Unit
) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 10.dp)
            .clickable(onClick = onClick),
        shape = RoundedCornerShape(10.dp),
        colors = CardDefaults.cardColors(containerColor = color)
    ) {
        Row(
            modifier = Modifier
                .padding(16.dp),
            verticalAlignment = Alignment.Top
        ) {
            // Texto
            Column(
                modifier = Modifier.weight(1f)
            ) {
                // An explicit fontSize overrides the size in the typography style, so titles are
                // 24sp and descriptions are 20sp whatever the theme says.
                Text(
                    text = title,
                    color = Color.White,
                    fontSize = 24.sp,
                    style = MaterialTheme.typography.titleMedium
                )
                Spacer(modifier = Modifier.height(8.dp))
                Text(
                    text = description,
                    color = Color.White,
                    fontSize = 20.sp,
                    style = MaterialTheme.typography.bodyMedium
                )
            }

            Spacer(modifier = Modifier.width(18.dp))

            // Imagen
            Image(
                painter = painterResource(id = imageId),
                contentDescription = "Imagen promocional",
                modifier = Modifier
                    .weight(1f)
                    .aspectRatio(1f), // Mantiene una proporción cuadrada
                contentScale = ContentScale.Fit
            )
        }
    }
}
