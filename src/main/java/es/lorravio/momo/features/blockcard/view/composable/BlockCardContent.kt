/*
 * Renders the block-card screen: a lock icon and heading, the card's current status, and two
 * bordered, tappable panels. The card state comes from the view model's cardInfo flow, and every
 * status-dependent text and colour branches on two of its fields, productSituation and estado. The
 * composable keeps no state of its own. Taps are its only output: the first panel calls
 * onBlockCardRequested and the second calls onCancelCardRequested.
 */
package es.lorravio.momo.features.blockcard.view.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import es.lorravio.momo.R
import es.lorravio.momo.core.const_.CardConst.CardSituation
import es.lorravio.momo.core.util.noRippleClickable
import es.lorravio.momo.features.blockcard.viewmodel.interfaces.IBlockCardViewModel
import es.lorravio.momo.features.blockcard.viewmodel.mock.MockBlockCardViewModel
import es.lorravio.momo.features.cards.model.CardFullInfo
import es.lorravio.momo.features.cards.model.getProductSituationFormatted
import es.lorravio.momo.ui.theme.AppTheme
import es.lorravio.momo.ui.theme.Black
import es.lorravio.momo.ui.theme.PrimaryColor
import es.lorravio.momo.ui.theme.RedError
import es.lorravio.momo.ui.theme.TertiaryVariant4
import es.lorravio.momo.ui.theme.typography
import es.lorravio.momo.ui.theme.White

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOf

/**
 * Takes any IBlockCardViewModel, so both the real and the mock view model can drive it. It only
 * reads cardInfo and calls the two request methods.
 */
@Composable
fun BlockCardContent(
    viewModel: IBlockCardViewModel
) {
    // collectAsState subscribes to cardInfo and recomposes on each new value. A null value makes
    // every branch below fall to its default: empty status text, red colour and the
    // temporary-block wording.
    val state : CardFullInfo? by viewModel.cardInfo.collectAsState()
    Column(
        Modifier
            .fillMaxSize()
            .background(White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start)
    {
        // The Column aligns its children to Start, so the icon and the texts below are each
        // centred with their own align modifier.
        Icon(
            painter = painterResource(id = R.drawable.ic_candado_off),
            contentDescription = "Bloquear tarjeta",
            modifier = Modifier
                .size(50.dp)
                .align(Alignment.CenterHorizontally),
            tint = PrimaryColor
        )
        Spacer(modifier = Modifier.height(20.dp))
        Text(
            text = "Bloquear tarjeta",
            modifier = Modifier
                .align(Alignment.CenterHorizontally),
            style = typography.headlineSmall.copy(
                color = Black,
                fontWeight = FontWeight.Medium,
        ))
        Spacer(modifier = Modifier.height(30.dp))
        Text(
            text = "El estado actual de la tarjeta es",
            modifier = Modifier
                .align(Alignment.CenterHorizontally),
            style = typography.bodyMedium.copy(
                color = Black,
                fontSize = 16.sp,
        ))
        Spacer(modifier = Modifier.height(10.dp))
        // The status line passes true to getProductSituationFormatted when estado is exactly
        // "OFF". A null state or a null result both give an empty string, so the line keeps its
        // place with no text. The colour is TertiaryVariant4 only when productSituation equals
        // ACTIVADA's description and estado is "ON". Any other case gives RedError, so an ACTIVADA
        // card with estado "OFF" shows in red.
        Text(
            text = state?.let { it.getProductSituationFormatted(state?.estado == "OFF") ?: "" } ?: "",
            modifier = Modifier
                .align(Alignment.CenterHorizontally),
            style = typography.bodyMedium.copy(
                color = if (state?.productSituation == CardSituation.ACTIVADA.description) {if (state!!.estado == "ON") TertiaryVariant4 else RedError} else RedError ,
                fontSize = 16.sp,
            ))
        Spacer(modifier = Modifier.height(50.dp))
        // The border comes before the padding, so the rounded outline wraps the 15dp inset. Each
        // tap calls onBlockCardRequested with no argument, whatever label is shown, so whether the
        // card is blocked or unblocked is up to the view model alone.
        Box(
            contentAlignment = Alignment.TopStart,
            modifier = Modifier
                .fillMaxWidth()
                .border(
                    1.dp, PrimaryColor,
                    RoundedCornerShape(15.dp)
                )
                .align(Alignment.CenterHorizontally)
                .padding(15.dp)
                .noRippleClickable { viewModel.onBlockCardRequested() }
        ) {
            Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                // Columna con los elementos a la izquierda
                Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                    // The title reads "Desbloquear tarjeta" only when the card is ACTIVADA and
                    // estado is "OFF". Every other case, including a null state, reads "Bloqueo
                    // Temporal".
                    Text(
                        text = if (state?.productSituation == CardSituation.ACTIVADA.description) { if (state?.estado == "OFF") "Desbloquear tarjeta" else "Bloqueo Temporal" } else "Bloqueo Temporal",
                        style = typography.titleLarge
                            .copy(
                                color = Black,
                                fontWeight = FontWeight.Medium,
                    ))
                    Spacer(modifier = Modifier.height(10.dp))
                    // Uses the same two conditions as the title, so title and description always
                    // switch together. The embedded line breaks fix where the text wraps instead
                    // of leaving it to the layout.
                    Text(
                        text = if (state?.productSituation == CardSituation.ACTIVADA.description) { if (state?.estado == "OFF") "Desbloquea la tarjeta para\npoder utilizarla de nuevo." else "Bloquea la tarjeta solo durante un\ntiempo, hasta que decidas\ndesbloquearla." } else "Bloquea la tarjeta solo durante un\ntiempo, hasta que decidas\ndesbloquearla.",
                        style = typography.bodyMedium
                            .copy(
                                color = Black,
                                fontSize = 16.sp
                            ))
                }

                Spacer(modifier = Modifier.weight(1f)) // Espaciador que empuja el texto a la izquierda y el icono a la derecha

                // Imagen alineada a la derecha
                Icon(
                    painter = painterResource(id = R.drawable.ic_flecha_off),
                    contentDescription = "Flecha",
                    modifier = Modifier
                        .size(27.dp)
                        .align(Alignment.CenterVertically),
                    tint = PrimaryColor
                )
            }
        }
        Spacer(modifier = Modifier.height(30.dp))
        // The permanent-removal panel shows fixed text that does not depend on the card state.
        // Each tap on it calls onCancelCardRequested.
        Box(
            contentAlignment = Alignment.TopStart,
            modifier = Modifier
                .fillMaxWidth()
                .border(
                    1.dp, PrimaryColor,
                    RoundedCornerShape(15.dp)
                )
                .align(Alignment.CenterHorizontally)
                .padding(15.dp)
                .noRippleClickable { viewModel.onCancelCardRequested() }
        ) {
            Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                // Columna con los elementos a la izquierda
                Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                    Text(
                        text = "Baja permanente",
                        style = typography.titleLarge
                            .copy(
                                color = Black,
                                fontWeight = FontWeight.Medium,
                    ))
                    Spacer(modifier = Modifier.height(10.dp))
                    Text(
                        text = "Da de baja tu tarjeta y bloquéala\nde manera definitiva.",
                        style = typography.bodyMedium
                            .copy(
                                color = Black,
                                fontSize = 16.sp
                            ))
                }

                Spacer(modifier = Modifier.weight(1f)) // Espaciador que empuja el texto a la izquierda y el icono a la derecha

                // Imagen alineada a la derecha
                Icon(
                    painter = painterResource(id = R.drawable.ic_flecha_off),
                    contentDescription = "Flecha",
                    modifier = Modifier
                        .size(27.dp)
                        .align(Alignment.CenterVertically),
                    tint = PrimaryColor
                )
            }
        }
    }
}

/**
 * A design-time preview that renders the screen with MockBlockCardViewModel, so no real view model
 * is created.
 */
@Preview
@Composable
fun PreviewBlockCardContent() {
    AppTheme {
        // The mock's card is BLOQUEADA, so the preview shows the red status and the
        // temporary-block wording. Its actions are TODO and throw when tapped.
        BlockCardContent(viewModel = MockBlockCardViewModel())
    }
}
