/*
 * Converts a card DTO into the home screen's HomeCard model, and decides whether a card is shown
 * by comparing its situation with the BAJA constant.
 */
package es.lorravio.momo.data.model.response

import es.lorravio.momo.core.const_.CardConst
import es.lorravio.momo.features.home.model.HomeCard

fun CardResponseDTO.toHomeCard() : HomeCard {
       // The movement list starts empty, and a missing masked PAN becomes an empty string.
       return  HomeCard (
            idTarjeta = idTarjeta,
            idWallet = idWallet,
            maskedPan = panEnmascarado ?: "",
            cardType = tipoTarjeta,
            alias = alias,
            productSituation = situacion,
            marca = marca,
            movimientos = listOf(),
        )
}
/**
 * Returns true unless the upper-cased situacion equals the BAJA description.
 */
fun CardResponseDTO.showCardInApp(): Boolean {
    return situacion.uppercase() != CardConst.CardSituation.BAJA.description
}
