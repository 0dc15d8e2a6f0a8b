package es.lorravio.momo.data.usecase

import es.lorravio.momo.data.model.response.CardsTransactionsDTO
import es.lorravio.momo.data.repository.carddetail.CardDetailRepository
import javax.inject.Inject

/**
 * Caso de uso para obtener los movimientos de una tarjeta.
 * Gestiona la llamada al repositorio.
 */
class GetCardMovementsUseCase @Inject constructor(
    private val cardDetailRepository: CardDetailRepository
) {
    /**
     * Ejecuta la llamada al repositorio para obtener los movimientos.
     * @param cardId El ID de la tarjeta.
     * @param indice El índice de movimientos a consultar.
     * @return Result<CardsTransactionsDTO> Si la operación fue exitosa, devuelve el objeto con las transacciones; si falla, devuelve un error.
     */
    suspend fun execute(cardId: String, indice: Int = 0): Result<CardsTransactionsDTO> {
        return try {
            // indice defaults to 0 when omitted and is not range-checked, so a negative value
            // reaches the repository unchanged.
            val response = cardDetailRepository.getCardMovements(cardId, indice)
            Result.success(response)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
