/*
 * Copies a HomeCard into CardBasicInfo. @file:JvmName keeps the Java class name HomeCardKt, not
 * the default HomeCardKtKt.
 */
@file:JvmName("HomeCardKt")

package es.lorravio.momo.features.home.model

import es.lorravio.momo.features.cards.model.CardBasicInfo

/**
 * Extension function to convert HomeCard to CardBasicInfo
 */
fun HomeCard.asCardBasicInfo(): CardBasicInfo {
    // The loading flags, the error flag and movimientos are passed as they stand. totalRegistros
    // is not carried over.
    return CardBasicInfo(
        idTarjeta = this.idTarjeta,
        idWallet = this.idWallet,
        maskedPan = this.maskedPan,
        cardType = this.cardType,
        alias = this.alias,
        productSituation = this.productSituation,
        marca = this.marca,
        isBlocked = this.isBlocked,
        isLoadingMovimientos = this.isLoadingMovimientos,
        hasMovementsError = this.hasMovementsError,
        movimientos = this.movimientos
    )
}
