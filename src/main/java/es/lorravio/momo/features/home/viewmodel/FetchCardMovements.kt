/*
 * Loads a card's movements by handing the card's idTarjeta to getCardMovementsUseCase and
 * returning its Result.
 */
package es.lorravio.momo.features.home.viewmodel

import es.lorravio.momo.data.model.response.CardsTransactionsDTO
import es.lorravio.momo.features.home.model.HomeCard

suspend fun HomeViewModel.fetchCardMovements(
    homeCard: HomeCard
): Result<CardsTransactionsDTO> = getCardMovementsUseCase.execute(homeCard.idTarjeta)
