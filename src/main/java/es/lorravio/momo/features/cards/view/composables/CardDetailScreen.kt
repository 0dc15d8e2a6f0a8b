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
import es.lorravio.momo.ui.theme.black
import es.lorravio.momo.ui.theme.grayLight
import es.lorravio.momo.ui.theme.primaryColor
import es.lorravio.momo.ui.theme.typography

/**
 * Card detail screen. It shows card data, purchase limits and ATM limits from model.cardState and
 * sends every edit or action back to the model. The model defaults to the Hilt-provided
 * CardsViewModel, and callers can pass any ICardsViewModel instead.
 */
@Composable
fun CardDetailScreen(model: ICardsViewModel = hiltViewModel<CardsViewModel>()){
    /*-- START VAR AND VAL --*/
    val card by model.cardState.collectAsState()
    // Current Android context taken from the composition.
    val context = LocalContext.current
    /*-- END VAR AND VAL --*/

    LaunchedEffect(Unit){
        // Runs only once, when the screen enters composition, because the key is Unit. The card
        // must already be in cardState by then: if it is still null, no limits or options are
        // requested, and a later card value does not restart this effect. Inside let, the card
        // name shadows the delegated property, so the id comes from one non-null snapshot.
        card?.let { card -> model.loadCardLimitsAndOptions(card.idTarjeta) }
    }

    // The back toolbar is transparent, so the grey column background shows behind it. Pressing
    // back calls onCardDetailClose on the model rather than popping navigation here.
    Scaffold (
        topBar = {
            Toolbars.BackButtonToolbar("Mis tarjetas",{ model.onCardDetailClose() },
                backgroundColor = Color.Transparent, tint = black)
        }
    ) { padding ->
        Column(Modifier
            .fillMaxSize()
            .background(grayLight)
            .padding(padding)
            .padding(horizontal = 20.dp)
            .verticalScroll(rememberScrollState())){

            // Top gap between the transparent toolbar area and the first section.
            Spacer(Modifier.height(45.dp))

            // Each row's value falls back to an empty string while card is null, so the section
            // still renders before data arrives. The PIN row passes null to onViewPIN, and the
            // alias row forwards the edited text with null as the second argument.
            CardDetailSettingSection(
                "Información de la tarjeta",
               listOf(
                   CardDetailSettingItemInfo(
                       title = "Consultar PIN",
                       titleColor = primaryColor,
                       value = null,
                       type = CardDetailSettingItemType.Action,
                       rightIcon = R.drawable.ic_flecha_off,
                       onClick = { model.onViewPIN(null) }
                   ),

                   CardDetailSettingItemInfo(
                       title = "Fecha de caducidad",
                       value = card?.caducidad?.formatCardExpirationDate()?:"",
                       rightIcon = null,
                       type = CardDetailSettingItemType.Info,
                       onClick = {  }
                   ),

                   CardDetailSettingItemInfo(
                       title = "PAN",
                       type = CardDetailSettingItemType.Password,
                       value = card?.maskedPan ?: "",
                       rightIcon = null,
                       onClick = {  }
                   ),

                   CardDetailSettingItemInfo(
                       title = "Nombre de estampación",
                       value = card?.nombreEstampacion ?: "",
                       rightIcon = null,
                       type = CardDetailSettingItemType.Info,
                       onClick = {  }
                   ),

                   CardDetailSettingItemInfo(
                       title = "Alias",
                       type = CardDetailSettingItemType.Editable,
                       value = card?.alias ?: "",
                       rightIcon = R.drawable.ic_editar_off,
                       onClick = {  },
                       onClickEdit = {
                           model.onCardDetailEditAlias(it, null)
                       }
                   )
               )
            )

            // Gap between the card information section and the limits section.
            Spacer(Modifier.height(30.dp))

            CardDetailSettingSection(
                "Límites de operaciones",
                listOf(
                    CardDetailSettingItemInfo(
                        title = "Límites de compras en\ncomercios",
                        titleStyle = typography.titleMedium.copy(
                            color = black,
                            fontSize = 18.sp,
                            fontWeight = FontWeight.Medium
                        ),
                        type = CardDetailSettingItemType.Action,
                        rightIcon = R.drawable.ic_info_off,
                        onClick = { model.showCardLimitOnCommercesInfoModal() },
                        onClickEdit = {  },
                        showSeparator = false
                    ),

                    CardDetailSettingItemInfo(
                        title = "Límite de operación",
                        subtitle = "Máximo ${card?.limiteOperacionComprasMaximo}€",
                        value = "${card?.limiteOperacionCompras?.toString() ?: "" }€",
                        rightIcon = null,
                        type = CardDetailSettingItemType.Editable,
                        onClick = {  },
                        onClickEdit = { newLimit ->
                            model.onCardDetailEditLimit(
                                newLimit.toDouble(),
                                null,
                                type = CardOperationType.LIMITE_OPERACION_COMPRAS
                            )
                        }
                    ),

                    CardDetailSettingItemInfo(
                        title = "Límite diario",
                        subtitle = "Máximo ${card?.limiteDiarioComprasMaximo}€",
                        value = "${card?.limiteDiarioCompras?.toString() ?: "" }€",
                        rightIcon = null,
                        type = CardDetailSettingItemType.Editable,
                        onClick = {  },
                        onClickEdit = { newLimit ->
                            model.onCardDetailEditLimit(
                                newLimit.toDouble(),
                                null,
                                type = CardOperationType.LIMITE_DIARIO_COMPRAS
                            )
                        }
                    ),

                    CardDetailSettingItemInfo(
                        title = "Límite semanal",
                        subtitle = "Máximo ${card?.limiteSemanalComprasMaximo}€",
                        value = "${card?.limiteSemanalCompras?.toString() ?: "" }€",
                        rightIcon = null,
                        type = CardDetailSettingItemType.Editable,
                        onClick = {  },
                        onClickEdit = { newLimit ->
                            model.onCardDetailEditLimit(
                                newLimit.toDouble(),
                                null,
                                type = CardOperationType.LIMITE_SEMANAL_COMPRAS
                            )
                        }
                    ),

                    CardDetailSettingItemInfo(
                        title = "Límite mensual",
                        subtitle = "Máximo ${card?.limiteMensualComprasMaximo}€",
                        value = "${card?.limiteMensualCompras?.toString() ?: "" }€",
                        rightIcon = null,
                        type = CardDetailSettingItemType.Editable,
                        onClick = {  },
                        onClickEdit = { newLimit ->
                            model.onCardDetailEditLimit(
                                newLimit.toDouble(),
                                null,
                                type = CardOperationType.LIMITE_MENSUAL_COMPRAS
                            )
                        },
                        showSeparator = false
                    ),

                    CardDetailSettingItemInfo(
                        title = "Límites de compras en Internet",
                        titleStyle = typography.titleMedium.copy(
                            color = black,
                            fontSize = 18.sp,
                            fontWeight = FontWeight.Medium
                        ),
                        type = CardDetailSettingItemType.Action,
                        rightIcon = R.drawable.ic_info_off,
                        separatorByType = true,
                        onClick = { model.showCardLimitOnInternetInfoModal() },
                        onClickEdit = {  },
                        showSeparator = false
                    ),

                    CardDetailSettingItemInfo(
                        title = "Límite de operación",
                        subtitle = "Máximo ${card?.limiteOperacionEComprasMaximo}€",
                        value = "${card?.limiteOperacionECompras?.toString() ?: "" }€",
                        rightIcon = null,
                        type = CardDetailSettingItemType.Editable,
                        onClick = {  },
                        onClickEdit = { newLimit ->
                            model.onCardDetailEditLimit(
                                newLimit.toDouble(),
                                null,
                                type = CardOperationType.LIMITE_OPERACION_ECOMPRAS
                            )
                        }
                    ),

                    CardDetailSettingItemInfo(
                        title = "Límite diario",
                        subtitle = "Máximo ${card?.limiteDiarioEComprasMaximo}€",
                        value = "${card?.limiteDiarioECompras?.toString() ?: "" }€",
                        rightIcon = null,
                        type = CardDetailSettingItemType.Editable,
                        onClick = {  },
                        onClickEdit = { newLimit ->
                            model.onCardDetailEditLimit(
                                newLimit.toDouble(),
                                null,
                                type = CardOperationType.LIMITE_DIARIO_ECOMPRAS
                            )
                        }
                    ),

                    CardDetailSettingItemInfo(
                        title = "Límite semanal",
                        subtitle = "Máximo ${card?.limiteSemanalEComprasMaximo}€",
                        value = "${card?.limiteSemanalECompras?.toString() ?: "" }€",
                        rightIcon = null,
                        type = CardDetailSettingItemType.Editable,
                        onClick = {  },
                        onClickEdit = { newLimit ->
                            model.onCardDetailEditLimit(
                                newLimit.toDouble(),
                                null,
                                type = CardOperationType.LIMITE_SEMANAL_ECOMPRAS
                            )
                        }
                    ),

                    CardDetailSettingItemInfo(
                        title = "Límite mensual",
                        subtitle = "Máximo ${card?.limiteMensualEComprasMaximo}€",
                        value = "${card?.limiteMensualECompras?.toString() ?: "" }€",
                        rightIcon = null,
                        type = CardDetailSettingItemType.Editable,
                        onClick = {  },
                        onClickEdit = { newLimit ->
                            model.onCardDetailEditLimit(
                                newLimit.toDouble(),
                                null,
                                type = CardOperationType.LIMITE_MENSUAL_ECOMPRAS
                            )
                        },
                        showSeparator = false
                    ),

                    CardDetailSettingItemInfo(
                        title = "Límites de retirada de efectivo\nen cajeros",
                        titleStyle = typography.titleMedium.copy(
                            color = black,
                            fontSize = 18.sp,
                            fontWeight = FontWeight.Medium
                        ),
                        type = CardDetailSettingItemType.Action,
                        rightIcon = R.drawable.ic_info_off,
                        separatorByType = true,
                        onClick = { model.showCardLimitOnATMInfoModal() },
                        onClickEdit = {  },
                        showSeparator = false
                    ),

                    CardDetailSettingItemInfo(
                        title = "Límite de operación",
                        subtitle = "Máximo ${card?.limiteOperacionCajerosMaximo}€",
                        value = "${card?.limiteOperacionCajeros?.toString() ?: "" }€",
                        rightIcon = null,
                        type = CardDetailSettingItemType.Editable,
                        onClick = {  },
                        onClickEdit = { newLimit ->
                            model.onCardDetailEditLimit(
                                newLimit.toDouble(),
                                null,
                                type = CardOperationType.LIMITE_OPERACION_CAJEROS
                            )
                        }
                    ),

                    CardDetailSettingItemInfo(
                        title = "Límite diario",
                        subtitle = "Máximo ${card?.limiteDiarioCajerosMaximo}€",
                        value = "${card?.limiteDiarioCajeros?.toString() ?: "" }€",
                        rightIcon = null,
                        type = CardDetailSettingItemType.Editable,
                        onClick = {  },
                        onClickEdit = { newLimit ->
                            model.onCardDetailEditLimit(
                                newLimit.toDouble(),
                                null,
                                type = CardOperationType.LIMITE_DIARIO_CAJEROS
                            )
                        }
                    ),

                    CardDetailSettingItemInfo(
                        title = "Límite semanal",
                        subtitle = "Máximo ${card?.limiteSemanalCajerosMaximo}€",
                        value = "${card?.limiteSemanalCajeros?.toString() ?: "" }€",
                        rightIcon = null,
                        type = CardDetailSettingItemType.Editable,
                        onClick = {  },
                        onClickEdit = { newLimit ->
                            model.onCardDetailEditLimit(
                                newLimit.toDouble(),
                                null,
                                type = CardOperationType.LIMITE_SEMANAL_CAJEROS
                            )
                        }
                    ),

                    CardDetailSettingItemInfo(
                        title = "Límite mensual",
                        subtitle = "Máximo ${card?.limiteMensualCajerosMaximo}€",
                        value = "${card?.limiteMensualCajeros?.toString() ?: "" }€",
                        rightIcon = null,
                        type = CardDetailSettingItemType.Editable,
                        onClick = {  },
                        onClickEdit = { newLimit ->
                            model.onCardDetailEditLimit(
                                newLimit.toDouble(),
                                null,
                                type = CardOperationType.LIMITE_MENSUAL_CAJEROS
                            )
                        }
                    )

                )
            )

            // Extra empty space at the end of the scrolled content, so the last limit row does not
            // sit flush against the bottom edge when fully scrolled.
            Spacer(Modifier.height(90.dp))

        }
    }
}

/**
 * Preview wrapped in AppTheme, so colours and typography match the running app.
 */
@Preview
@Composable
fun CardDetailScreenPreview(){
    AppTheme {
        // No model is passed, so the preview uses the default hiltViewModel parameter.
        CardDetailScreen()
    }
}
