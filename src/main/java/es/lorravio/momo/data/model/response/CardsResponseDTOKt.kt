package es.lorravio.momo.data.model.response

import es.lorravio.momo.core.const_.CardConst
import es.lorravio.momo.features.home.model.HomeCard

/**
 * The card starts with no movements, and a null PAN becomes "".
 */
fun CardResponseDTO.toHomeCard() : HomeCard {
       return  HomeCard (
            idCard = idTarjeta,
            idWallet = idWallet,
            panMask = panEnmascarado ?: "",
            typeCard = tipoTarjeta,
            alias = alias,
            situation = situacion,
            brand = marca,
            movements = listOf(),
        )
}
/**
 * Only cards whose uppercased situation differs from the BAJA description are shown.
 */
fun CardResponseDTO.showCardInApp(): Boolean {
    return situacion.uppercase() != CardConst.CardSituation.BAJA.description
}
