/*
 * Maps CardFullInfo and CardBasicInfo into the shared CardBackgroundInfo, using productSituation
 * as the status; a full card counts as blocked only when estado is "OFF", while a basic card keeps
 * its own isBlocked flag.
 */
@file:JvmName("CardBackgroundInfoKt")

package es.lorravio.momo.core.model

import es.lorravio.momo.features.cards.model.CardBasicInfo
import es.lorravio.momo.features.cards.model.CardFullInfo

/**
 * Extensiones para convertir de los modelos específicos al modelo compartido
 */

fun CardFullInfo.getCardBackgroundInfo() = CardBackgroundInfo(
    maskedPan = maskedPan,
    cardType = cardType,
    cardStatus = productSituation,
    isBlocked = estado == "OFF",
)

fun CardBasicInfo.getCardBackgroundInfo() = CardBackgroundInfo(
    maskedPan = maskedPan,
    cardType = cardType,
    cardStatus = productSituation,
    isBlocked = isBlocked,
)
