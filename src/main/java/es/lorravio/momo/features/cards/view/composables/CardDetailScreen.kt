/*
 * Renders the detail screen of one card from the card state held by a cards view model, and sends
 * every user action back to that model. The composable collects the model's card state and asks
 * the model once to load limits and options for that card's id. It then builds two scrollable
 * setting sections from CardDetailSettingItemInfo entries: card information and operation limits.
 * Shown values come straight from the card's fields, with blank or bare-euro text when the card or
 * a field is null. Edits travel the other way: alias text reaches the model as typed, while limit
 * text is first turned into a number by parseLimit and dropped when it cannot be read.
 */
package es.lorravio.momo.features.cards.view.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import es.lorravio.momo.R
import es.lorravio.momo.core.util.formatCardExpirationDate
import es.lorravio.momo.data.repository.carddetail.CardOperationType
import es.lorravio.momo.features.cards.model.CardDetailSettingItemInfo
import es.lorravio.momo.features.cards.viewmodel.CardsViewModel
import es.lorravio.momo.features.cards.viewmodel.interfaces.ICardsViewModel
import es.lorravio.momo.ui.composables.Toolbars
import es.lorravio.momo.ui.theme.AppTheme
import es.lorravio.momo.ui.theme.Black
import es.lorravio.momo.ui.theme.GrayLight
import es.lorravio.momo.ui.theme.PrimaryColor
import es.lorravio.momo.ui.theme.typography

/**
 * The model defaults to a Hilt-provided CardsViewModel, but any ICardsViewModel can be passed in
 * its place. The screen keeps no state of its own. Every shown value is read from the model's
 * cardState, so each new card emission recomposes the whole list with fresh subtitles and limit
 * figures.
 */
@Composable
fun CardDetailScreen(model: ICardsViewModel = hiltViewModel<CardsViewModel>()){
    /*-- START VAR AND VAL --*/
    val card by model.cardState.collectAsState()
    val context = LocalContext.current
    /*-- END VAR AND VAL --*/

    LaunchedEffect(Unit){
        // Keyed on Unit, this effect starts only once while the screen stays in composition, and
        // it reads whatever card value is present at that moment. If the card is still null then,
        // no load is requested, and a card emitted later does not restart the effect. With a
        // non-null card, loadCardLimitsAndOptions receives that card's idTarjeta.
        card?.let { card -> model.loadCardLimitsAndOptions(card.idTarjeta) }
    }

    // The toolbar is transparent over the gray column background, and its back action hands
    // closing of the screen to onCardDetailClose. The Scaffold's inner padding and the 20 dp
    // horizontal padding come before verticalScroll in the modifier chain. As a result, the
    // scrolling area sits inside both paddings, while the gray background fills the full size
    // behind them.
    Scaffold (
        topBar = {
            Toolbars.BackButtonToolbar("Mis tarjetas",{ model.onCardDetailClose() },
                containerColor = Color.Transparent, contentColor = Black)
        }
    ) { padding ->
        Column(Modifier
            .fillMaxSize()
            .background(GrayLight)
            .padding(padding)
            .padding(horizontal = 20.dp)
            .verticalScroll(rememberScrollState())){

            // Fixed gap between the toolbar area and the first section. It is larger than the 30
            // dp gap used later between the two sections.
            Spacer(Modifier.height(45.dp))

            // Card information section with five rows. Only two of them act on input: the PIN row
            // calls onViewPIN with null, and the alias row hands the edited text to
            // onCardDetailEditAlias without any checking. The remaining rows have empty click
            // handlers and only show values. Each falls back to an empty subtitle when the card or
            // its field is null. The expiry date passes through formatCardExpirationDate before
            // display, and the PAN row shows maskedPan using the Password item type.
            CardDetailSettingSection(
                "Información de la tarjeta",
               listOf(
                   CardDetailSettingItemInfo(
                       title = "Consultar PIN",
                       titleTextColor = PrimaryColor,
                       subtitle = null,
                       settingItemType = CardDetailSettingItemType.Action,
                       endIcon = R.drawable.ic_flecha_off,
                       onClick = { model.onViewPIN(null) }
                   ),

                   CardDetailSettingItemInfo(
                       title = "Fecha de caducidad",
                       subtitle = card?.caducidad?.formatCardExpirationDate()?:"",
                       endIcon = null,
                       settingItemType = CardDetailSettingItemType.Info,
                       onClick = {  }
                   ),

                   CardDetailSettingItemInfo(
                       title = "PAN",
                       settingItemType = CardDetailSettingItemType.Password,
                       subtitle = card?.maskedPan ?: "",
                       endIcon = null,
                       onClick = {  }
                   ),

                   CardDetailSettingItemInfo(
                       title = "Nombre de estampación",
                       subtitle = card?.nombreEstampacion ?: "",
                       endIcon = null,
                       settingItemType = CardDetailSettingItemType.Info,
                       onClick = {  }
                   ),

                   CardDetailSettingItemInfo(
                       title = "Alias",
                       settingItemType = CardDetailSettingItemType.Editable,
                       subtitle = card?.alias ?: "",
                       endIcon = R.drawable.ic_editar_off,
                       onClick = {  },
                       onEditField = {
                           model.onCardDetailEditAlias(it, null)
                       }
                   )
               )
            )

            // Gap separating the information section from the limits section.
            Spacer(Modifier.height(30.dp))

            // Three groups of limits cover shop purchases, internet purchases and ATM cash
            // withdrawals. Each group is an Action header whose info icon opens that group's
            // modal, followed by operation, daily, weekly and monthly Editable rows. Each subtitle
            // is the current value plus "€", so a null value reads as just "€". An edit passes
            // through parseLimit and goes to onCardDetailEditLimit with the row's
            // CardOperationType. Unreadable text returns early and nothing is sent. For example,
            // "150,5 €" becomes 150.5, "1.500" becomes 1.5 because the dot is read as a decimal
            // point, and "1.200,50" yields null and is dropped.
            CardDetailSettingSection(
                "Límites de operaciones",
                listOf(
                    CardDetailSettingItemInfo(
                        title = "Límites de compras en\ncomercios",
                        titleTextStyle = typography.titleMedium.copy(
                            color = Black,
                            fontSize = 18.sp,
                            fontWeight = FontWeight.Medium
                        ),
                        settingItemType = CardDetailSettingItemType.Action,
                        endIcon = R.drawable.ic_info_off,
                        onClick = { model.showCardLimitOnCommercesInfoModal() },
                        onEditField = {  },
                        showNextDividerDecoration = false
                    ),

                    CardDetailSettingItemInfo(
                        title = "Límite de operación",
                        titleMoreInfo = "Máximo ${card?.limiteOperacionComprasMaximo}€",
                        subtitle = "${card?.limiteOperacionCompras?.toString() ?: "" }€",
                        endIcon = null,
                        settingItemType = CardDetailSettingItemType.Editable,
                        onClick = {  },
                        onEditField = onEdit@{ newLimit ->
                            model.onCardDetailEditLimit(
                                parseLimit(newLimit) ?: return@onEdit,
                                null,
                                limitType = CardOperationType.LIMITE_OPERACION_COMPRAS
                            )
                        }
                    ),

                    CardDetailSettingItemInfo(
                        title = "Límite diario",
                        titleMoreInfo = "Máximo ${card?.limiteDiarioComprasMaximo}€",
                        subtitle = "${card?.limiteDiarioCompras?.toString() ?: "" }€",
                        endIcon = null,
                        settingItemType = CardDetailSettingItemType.Editable,
                        onClick = {  },
                        onEditField = onEdit@{ newLimit ->
                            model.onCardDetailEditLimit(
                                parseLimit(newLimit) ?: return@onEdit,
                                null,
                                limitType = CardOperationType.LIMITE_DIARIO_COMPRAS
                            )
                        }
                    ),

                    CardDetailSettingItemInfo(
                        title = "Límite semanal",
                        titleMoreInfo = "Máximo ${card?.limiteSemanalComprasMaximo}€",
                        subtitle = "${card?.limiteSemanalCompras?.toString() ?: "" }€",
                        endIcon = null,
                        settingItemType = CardDetailSettingItemType.Editable,
                        onClick = {  },
                        onEditField = onEdit@{ newLimit ->
                            model.onCardDetailEditLimit(
                                parseLimit(newLimit) ?: return@onEdit,
                                null,
                                limitType = CardOperationType.LIMITE_SEMANAL_COMPRAS
                            )
                        }
                    ),

                    CardDetailSettingItemInfo(
                        title = "Límite mensual",
                        titleMoreInfo = "Máximo ${card?.limiteMensualComprasMaximo}€",
                        subtitle = "${card?.limiteMensualCompras?.toString() ?: "" }€",
                        endIcon = null,
                        settingItemType = CardDetailSettingItemType.Editable,
                        onClick = {  },
                        onEditField = onEdit@{ newLimit ->
                            model.onCardDetailEditLimit(
                                parseLimit(newLimit) ?: return@onEdit,
                                null,
                                limitType = CardOperationType.LIMITE_MENSUAL_COMPRAS
                            )
                        },
                        showNextDividerDecoration = false
                    ),

                    CardDetailSettingItemInfo(
                        title = "Límites de compras en Internet",
                        titleTextStyle = typography.titleMedium.copy(
                            color = Black,
                            fontSize = 18.sp,
                            fontWeight = FontWeight.Medium
                        ),
                        settingItemType = CardDetailSettingItemType.Action,
                        endIcon = R.drawable.ic_info_off,
                        showSpacerOnTop = true,
                        onClick = { model.showCardLimitOnInternetInfoModal() },
                        onEditField = {  },
                        showNextDividerDecoration = false
                    ),

                    CardDetailSettingItemInfo(
                        title = "Límite de operación",
                        titleMoreInfo = "Máximo ${card?.limiteOperacionEComprasMaximo}€",
                        subtitle = "${card?.limiteOperacionECompras?.toString() ?: "" }€",
                        endIcon = null,
                        settingItemType = CardDetailSettingItemType.Editable,
                        onClick = {  },
                        onEditField = onEdit@{ newLimit ->
                            model.onCardDetailEditLimit(
                                parseLimit(newLimit) ?: return@onEdit,
                                null,
                                limitType = CardOperationType.LIMITE_OPERACION_ECOMPRAS
                            )
                        }
                    ),

                    CardDetailSettingItemInfo(
                        title = "Límite diario",
                        titleMoreInfo = "Máximo ${card?.limiteDiarioEComprasMaximo}€",
                        subtitle = "${card?.limiteDiarioECompras?.toString() ?: "" }€",
                        endIcon = null,
                        settingItemType = CardDetailSettingItemType.Editable,
                        onClick = {  },
                        onEditField = onEdit@{ newLimit ->
                            model.onCardDetailEditLimit(
                                parseLimit(newLimit) ?: return@onEdit,
                                null,
                                limitType = CardOperationType.LIMITE_DIARIO_ECOMPRAS
                            )
                        }
                    ),

                    CardDetailSettingItemInfo(
                        title = "Límite semanal",
                        titleMoreInfo = "Máximo ${card?.limiteSemanalEComprasMaximo}€",
                        subtitle = "${card?.limiteSemanalECompras?.toString() ?: "" }€",
                        endIcon = null,
                        settingItemType = CardDetailSettingItemType.Editable,
                        onClick = {  },
                        onEditField = onEdit@{ newLimit ->
                            model.onCardDetailEditLimit(
                                parseLimit(newLimit) ?: return@onEdit,
                                null,
                                limitType = CardOperationType.LIMITE_SEMANAL_ECOMPRAS
                            )
                        }
                    ),

                    CardDetailSettingItemInfo(
                        title = "Límite mensual",
                        titleMoreInfo = "Máximo ${card?.limiteMensualEComprasMaximo}€",
                        subtitle = "${card?.limiteMensualECompras?.toString() ?: "" }€",
                        endIcon = null,
                        settingItemType = CardDetailSettingItemType.Editable,
                        onClick = {  },
                        onEditField = onEdit@{ newLimit ->
                            model.onCardDetailEditLimit(
                                parseLimit(newLimit) ?: return@onEdit,
                                null,
                                limitType = CardOperationType.LIMITE_MENSUAL_ECOMPRAS
                            )
                        },
                        showNextDividerDecoration = false
                    ),

                    CardDetailSettingItemInfo(
                        title = "Límites de retirada de efectivo\nen cajeros",
                        titleTextStyle = typography.titleMedium.copy(
                            color = Black,
                            fontSize = 18.sp,
                            fontWeight = FontWeight.Medium
                        ),
                        settingItemType = CardDetailSettingItemType.Action,
                        endIcon = R.drawable.ic_info_off,
                        showSpacerOnTop = true,
                        onClick = { model.showCardLimitOnATMInfoModal() },
                        onEditField = {  },
                        showNextDividerDecoration = false
                    ),

                    CardDetailSettingItemInfo(
                        title = "Límite de operación",
                        titleMoreInfo = "Máximo ${card?.limiteOperacionCajerosMaximo}€",
                        subtitle = "${card?.limiteOperacionCajeros?.toString() ?: "" }€",
                        endIcon = null,
                        settingItemType = CardDetailSettingItemType.Editable,
                        onClick = {  },
                        onEditField = onEdit@{ newLimit ->
                            model.onCardDetailEditLimit(
                                parseLimit(newLimit) ?: return@onEdit,
                                null,
                                limitType = CardOperationType.LIMITE_OPERACION_CAJEROS
                            )
                        }
                    ),

                    CardDetailSettingItemInfo(
                        title = "Límite diario",
                        titleMoreInfo = "Máximo ${card?.limiteDiarioCajerosMaximo}€",
                        subtitle = "${card?.limiteDiarioCajeros?.toString() ?: "" }€",
                        endIcon = null,
                        settingItemType = CardDetailSettingItemType.Editable,
                        onClick = {  },
                        onEditField = onEdit@{ newLimit ->
                            model.onCardDetailEditLimit(
                                parseLimit(newLimit) ?: return@onEdit,
                                null,
                                limitType = CardOperationType.LIMITE_DIARIO_CAJEROS
                            )
                        }
                    ),

                    CardDetailSettingItemInfo(
                        title = "Límite semanal",
                        titleMoreInfo = "Máximo ${card?.limiteSemanalCajerosMaximo}€",
                        subtitle = "${card?.limiteSemanalCajeros?.toString() ?: "" }€",
                        endIcon = null,
                        settingItemType = CardDetailSettingItemType.Editable,
                        onClick = {  },
                        onEditField = onEdit@{ newLimit ->
                            model.onCardDetailEditLimit(
                                parseLimit(newLimit) ?: return@onEdit,
                                null,
                                limitType = CardOperationType.LIMITE_SEMANAL_CAJEROS
                            )
                        }
                    ),

                    CardDetailSettingItemInfo(
                        title = "Límite mensual",
                        titleMoreInfo = "Máximo ${card?.limiteMensualCajerosMaximo}€",
                        subtitle = "${card?.limiteMensualCajeros?.toString() ?: "" }€",
                        endIcon = null,
                        settingItemType = CardDetailSettingItemType.Editable,
                        onClick = {  },
                        onEditField = onEdit@{ newLimit ->
                            model.onCardDetailEditLimit(
                                parseLimit(newLimit) ?: return@onEdit,
                                null,
                                limitType = CardOperationType.LIMITE_MENSUAL_CAJEROS
                            )
                        }
                    )

                )
            )

            // Leaves 90 dp of empty space after the last ATM limit row, at the bottom of the
            // scrolled column.
            Spacer(Modifier.height(90.dp))

        }
    }
}

// Reads an edited limit, accepting a comma decimal and a euro sign; returns null when not a number.
private fun parseLimit(value: String): Double? =
    value.replace("€", "").replace(',', '.').trim().toDoubleOrNull()

/**
 * Design-time preview that calls CardDetailScreen with no arguments. The model therefore comes
 * from the default hiltViewModel parameter rather than from a sample ICardsViewModel
 * implementation.
 */
@Preview
@Composable
fun CardDetailScreenPreview(){
    // Wraps the screen in the app theme so the preview draws it inside the same theme setup as the
    // app.
    AppTheme {
        CardDetailScreen()
    }
}
