package es.lorravio.momo.features.cards.model

import es.lorravio.momo.core.const_.CardConst

/**
 * Converts the current instance of [CardBasicInfo] into a [CardFullInfo].
 *
 * This transformation allows you to handle a more complete card representation
 * when all data is available or needs to be accessed with greater detail.
 */
fun CardBasicInfo.toCardFullInfo(): CardFullInfo {
    // isBlocked is not passed on. movimientos is handed over as the same list reference, not a
    // copy.
    return CardFullInfo(
        idTarjeta = idTarjeta,
        idWallet = idWallet,
        maskedPan = maskedPan,
        movimientos = movimientos,
        isLoadingMovimientos = isLoadingMovimientos,
        hasMovementsError = hasMovementsError,
        cardType = cardType,
        alias = alias,
        productSituation = productSituation,
        marca = marca
    )
}

/**
 * Returns a formatted description of the current state of a card.
 *
 * This method is intended to display the card's state in a clear and
 * human-readable way.
 *
 * @param isBlocked Whether an activated card is blocked; must not be null for activated cards.
 * @return A string with the formatted state.
 */
fun CardBasicInfo.getProductSituationFormatted(isBlocked: Boolean? = false): String {

    // The parameter, not the isBlocked property, decides whether an ACTIVADA card reads as
    // blocked.
    return when (productSituation) {
        CardConst.CardSituation.ACTIVADA.description -> {
            // An explicit null for an ACTIVADA card throws NullPointerException. The default false
            // yields "Activada".
            if (isBlocked!!) "Bloqueada"
            else "Activada"
        }

        // Returns "Bloqueada" regardless of the isBlocked argument.
        CardConst.CardSituation.BLOQUEADA.description -> "Bloqueada"
        CardConst.CardSituation.DESACTIVADA_PENDIENTE_CONTRATO.description -> {
            "Desactivada - Pendiente de contrato"
        }

        CardConst.CardSituation.DESACTIVADA_PENDIENTE_ENVIO.description -> {
            "Desactivada - Pendiente de envío"
        }

        CardConst.CardSituation.ANULADA.description -> {
            "Anulada"
        }

        CardConst.CardSituation.BAJA.description -> "Baja"
        CardConst.CardSituation.PREACTIVA.description -> "Preactiva"

        // Any situation not listed above yields an empty string.
        CardConst.CardSituation.ERROR.description -> "Error"
        else -> ""

    }

}
