package es.lorravio.momo.features.cards.view.composables

import android.content.Intent
import androidx.compose.animation.core.animateFloatAsState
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
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.google.wallet.button.ButtonType
import com.google.wallet.button.WalletButton
import es.lorravio.momo.R
import es.lorravio.momo.core.base.view.composable.ShimmerLoading
import es.lorravio.momo.core.const_.CardConst.CardSituation
import es.lorravio.momo.core.model.DetailMovement
import es.lorravio.momo.core.util.log
import es.lorravio.momo.features.cards.view.CardsActivity
import es.lorravio.momo.features.cards.viewmodel.CardsViewModel
import es.lorravio.momo.features.cards.viewmodel.interfaces.ICardsViewModel
import es.lorravio.momo.features.createcard.view.SignActivity
import es.lorravio.momo.ui.composables.Toolbars
import es.lorravio.momo.ui.theme.AppTheme
import es.lorravio.momo.ui.theme.Black
import es.lorravio.momo.ui.theme.GrayLight
import es.lorravio.momo.ui.theme.typography
import es.lorravio.momo.ui.theme.White
import kotlinx.coroutines.launch

@Composable
fun CardsScreen(
    viewModel: ICardsViewModel = hiltViewModel<CardsViewModel>(),
    onBackPressed: () -> Unit,
    onMovementClick: (DetailMovement) -> Unit,
    activity: CardsActivity
) {

    // Context used only to build and start the signing intent.
    val context = LocalContext.current // Obtener el contexto

    // VARIABLE CARD ya puede estar nula si no esta cargada la informacion
    val card by viewModel.cardState.collectAsState()

    // Estado de la lista de tarjetas
    val cardList by viewModel.cardListState.collectAsState()
    val detailMovements by viewModel.detailMovements.collectAsState()

    // Se registra si usuario tiene añadida la Card a su billetera
    val cardIsAddedToWallet by viewModel.cardIsAddedToWallet.collectAsState()

    // Recordar el contexto de la coroutine para el viewModel
    val coroutineScope = rememberCoroutineScope()

    // Encontrar el indice de la tarjeta mediante su identificador y su lista
    val initialPage = remember(cardList, card) {
        // indexOfFirst gives -1 when the selected card is not in the list, and takeIf turns that
        // into page 0. A null list or a null card also falls back to 0. For example, a card whose
        // id is missing from a three-card list opens on page 0.
        cardList?.indexOfFirst { it.idTarjeta == card?.idTarjeta }?.takeIf { it >= 0 } ?: 0
    }

    // Configura el pagerState después de que se haya cargado la lista
    val pagerState = key(cardList == null) { rememberPagerState(
        initialPage = initialPage ,
        // One page per card, then the new-card element.
        pageCount = { cardList?.let { it.size + 1 } ?: 0 }
    ) }
    Scaffold(
        topBar = {
            Toolbars.BackButtonToolbar(
                title = "Mis tarjetas",
                onBackClick = onBackPressed,
                containerColor = Color.Transparent,
                contentColor = Black
            )
        },
        containerColor = White
    ) { innerPadding ->
        // Contenedor principal con fondo gris claro
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(GrayLight) // Fondo gris principal
                .padding(innerPadding) // Usar el innerPadding proporcionado por Scaffold
        ) {
            // Contenido principal (columna) que se puede deslizar
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 20.dp)
                    .verticalScroll(rememberScrollState()),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // With no list loaded, the pager, the indicator and the wallet section are all
                // left out.
                cardList?.let { cards ->
                    // Carrusel de tarjetas
                    HorizontalPager(
                        state = pagerState,
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight(),
                        beyondViewportPageCount = 2,
                        pageSpacing = 16.dp,
                        key = { it }
                    ) { page ->
                        val isCurrentPage = page == pagerState.currentPage
                        // Neighbouring pages shrink to 85% and the current page grows back to full
                        // size. The animation runs on each page change.
                        val scale by animateFloatAsState(targetValue = if (isCurrentPage) 1f else 0.85f)
                        if (page == cards.size) {
                            // "Solicitar" raises navToCreateCard; its collector starts CreateCardActivity.
                            AddNewCardElement(
                                modifier = Modifier.graphicsLayer { scaleX = scale; scaleY = scale },
                                onClick = { viewModel.updateNavToCreateCard() }
                            )
                        } else {
                        // Indexing is safe here: the one page past the list is the new-card element.
                        val currentCard = cards[page]

                        CardDetail(
                            viewModel = viewModel,
                            card = currentCard,
                            modifier = Modifier.graphicsLayer {
                                // Scaling is applied in the graphics layer, so the pager's layout
                                // size does not change.
                                scaleX = scale
                                scaleY = scale
                            },
                            signCard = {
                                viewModel.signCard(currentCard.idTarjeta) { uri ->
                                    val intent = Intent(context, SignActivity::class.java).apply {
                                        // The URI goes into the intent under a plain string key.
                                        // The receiving activity must read the same key.
                                        putExtra("URL_KEY", uri)
                                    }
                                    // The activity is started from the composition's context, the
                                    // same one captured at the top.
                                    context.startActivity(intent)
                                }
                            }
                        )
                        }
                    }

                    // Indicadores del Pager
                    PagerIndicator(pagerState = pagerState)

                    // Runs again whenever the list or the current page changes. getOrNull skips
                    // the load when the page is past the end of a shorter, newly loaded list.
                    LaunchedEffect(cardList, pagerState.currentPage) {
                        cardList?.getOrNull(pagerState.currentPage)?.let { card ->
                            // Movements load first, then the page's card becomes the selected card
                            // the buttons act on, and loadCardDetails runs its wallet check. Both
                            // run in the view model's scope, not the effect's, so a later swipe
                            // does not cancel an earlier load.
                            viewModel.loadDetailMovements(card.idTarjeta)
                            viewModel.loadCardDetails(card.idTarjeta)
                        }
                    }
                    // While the wallet status is still null, no wallet row, button or spacers are
                    // drawn.
                    cardIsAddedToWallet?.let { isAdded ->
                        // Lecturas del estado del pager: el bloque se recompone al cambiar de página
                        pagerState.currentPage
                        pagerState.pageCount
                        // The activation check reads cardState from the view model, which the
                        // effect above sets to the card on the current page.
                        if (pagerState.currentPage < cards.size && card?.productSituation?.equals(CardSituation.ACTIVADA.description) == true) {
                            log("CardsScreen el valor de cardIsAddedToWallet es: $isAdded")
                            Spacer(Modifier.height(20.dp))
                            // Si la tarjeta actual ya está añadida a Google Wallet
                            if (isAdded) {
                                log("CardsScreen pinto el text")
                                // The fixed 20dp row height matches the logo height, so the
                                // divider spans exactly that height.
                                Row(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .height(20.dp),
                                    horizontalArrangement = Arrangement.Center,
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    Image(
                                        painter = painterResource(id = R.drawable.google_pay_logo),
                                        contentDescription = "Google Pay Logo",
                                        modifier = Modifier
                                            .width(50.36.dp)
                                            .height(20.dp),
                                    )
                                    // Equal 15dp gaps on both sides keep the divider centred
                                    // between the logo and the text.
                                    Spacer(modifier = Modifier.width(15.dp))
                                    VerticalDivider()
                                    Spacer(modifier = Modifier.width(15.dp))
                                    Text(
                                        text = "Añadida a Google Pay",
                                        style = typography.bodySmall.copy(
                                            fontSize = 14.sp,
                                            fontWeight = FontWeight.Normal,
                                            letterSpacing = 0.3.sp,
                                            lineHeight = 18.sp
                                        )
                                    )
                                }
                            }
                            else{
                                log("Pinto el Wallet Button")
                                // Si no está añadida, muestra el botón para añadir a Google Wallet
                                WalletButton(
                                    onClick = {
                                        coroutineScope.launch {
                                            // Launched in the screen scope, so the request keeps
                                            // running after the click handler returns.
                                            viewModel.onCardAddToWalletRequested()
                                        }
                                    },
                                    buttonType = ButtonType.Add
                                )
                            }
                            Spacer(Modifier.height(16.dp))
                        }
                    }
                }

                // Picks the card on the current page again, so the movement section follows the
                // swipe. getOrNull returns null when the list is null or the page is out of range.
                cardList?.getOrNull(pagerState.currentPage)?.let { card ->
                    if(card.productSituation == CardSituation.ACTIVADA.description || card.productSituation == CardSituation.BLOQUEADA.description){
                        // A null list means the movements are still loading and shows the shimmer.
                        // An empty list shows the "no movements" message instead.
                        detailMovements?.let { movements ->
                            if (movements.isNotEmpty()) {
                                // Mostrar la lista de movimientos
                                MovementList(viewModel = viewModel, onMovementClick = onMovementClick)
                            } else {
                                // Mensaje cuando no hay movimientos
                                Text(
                                    text = "No existen movimientos en la tarjeta",
                                    modifier = Modifier.padding(vertical = 16.dp),
                                    style = typography.titleMedium
                                )
                            }
                        } ?: ShimmerLoading ( modifier = Modifier.height(100.dp))
                    }
                }


            }
        }
    }

}

@Preview
@Composable
fun CardsScreenPreview(){

    AppTheme {
    }
}
