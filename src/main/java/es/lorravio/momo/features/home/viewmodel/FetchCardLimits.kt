/*
 * Loads a card's limits and options from getCardLimitsAndOptionsUseCase, keyed by the card's
 * idTarjeta.
 */
package es.lorravio.momo.features.home.viewmodel

import es.lorravio.momo.features.cards.model.CardDetailInfo
import es.lorravio.momo.features.home.model.HomeCard

suspend fun HomeViewModel.fetchCardLimits(
    homeCard: HomeCard
): Result<CardDetailInfo> = getCardLimitsAndOptionsUseCase.execute(homeCard.idTarjeta)
