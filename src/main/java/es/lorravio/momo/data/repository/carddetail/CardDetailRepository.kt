/*
 * Declares the card operations as suspending calls: listing cards, paging movements, wallet
 * enrolment, activation, alias and limit changes, and PIN lookup.
 */
package es.lorravio.momo.data.repository.carddetail

import es.lorravio.momo.data.model.response.CardDetailResponseDTO
import es.lorravio.momo.data.model.response.CardsTransactionsDTO
import es.lorravio.momo.data.model.response.GetOPCResponseDTO
import es.lorravio.momo.data.model.response.PinQueryResponseDTO
import es.lorravio.momo.data.model.response.RequestActivateCardResponseDTO
import es.lorravio.momo.features.cards.model.CardFullInfo

/**
 * Interface para el repositorio de tarjetas
 */
interface CardDetailRepository {
    suspend fun getCards() : List<CardFullInfo>
    suspend fun getCardMovements(cardId: String?, indice : Int) : CardsTransactionsDTO
    /**
     * clientDeviceID and clientWalletAccountID go into the enrolment request body.
     */
    suspend fun getOPC(cardId: String?, clientDeviceID : String?, clientWalletAccountID : String?, sca: String?)  : GetOPCResponseDTO
    suspend fun requestActivateCard(cardId : String?, sca: String?) : RequestActivateCardResponseDTO
    suspend fun updateCardAlias(cardId : String?, newAlias : String?, sca: String?) : CardDetailResponseDTO
    /**
     * limitType chooses the single limit that newLimit is written to; the implementation needs a
     * non-null, listed type.
     */
    suspend fun updateCardLimit(cardId : String?, newLimit : Double, sca: String?, limitType : CardOperationType?) : CardDetailResponseDTO
    suspend fun viewPin(cardId : String?, sca: String?) : PinQueryResponseDTO
}
