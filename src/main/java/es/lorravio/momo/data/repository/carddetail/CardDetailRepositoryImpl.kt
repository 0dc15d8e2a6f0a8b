/*
 * Runs card queries and updates against ApiService, one remote call per method. Every method takes
 * the current time in milliseconds as a string and builds the full URL with its query. It then
 * feeds the HTTP verb, URL and timestamp to JWTUtil.calculateDigest, and that same timestamp and
 * digest go with the matching ApiService call. Only getCards reshapes the response, by filtering
 * and converting the card list; the other methods return the API DTO as is. The class keeps no
 * state between calls beyond the injected ApiService and Context, so the methods can be called in
 * any order.
 */
package es.lorravio.momo.data.repository.carddetail

import android.content.Context
import es.lorravio.momo.core.const_.CardConst
import es.lorravio.momo.core.util.JWTUtil
import es.lorravio.momo.data.model.request.CardLimitsRequestDTO
import es.lorravio.momo.data.model.request.EnrollCardDTO
import es.lorravio.momo.data.model.response.CardDetailResponseDTO
import es.lorravio.momo.data.model.response.CardsTransactionsDTO
import es.lorravio.momo.data.model.response.GetOPCResponseDTO
import es.lorravio.momo.data.model.response.PinQueryResponseDTO
import es.lorravio.momo.data.model.response.RequestActivateCardResponseDTO
import es.lorravio.momo.data.model.response.toHomeCard
import es.lorravio.momo.data.source.remote.ApiService
import es.lorravio.momo.features.cards.model.CardFullInfo
import es.lorravio.momo.features.cards.model.toCardFullInfo
import es.lorravio.momo.features.home.model.asCardBasicInfo
import javax.inject.Inject

/**
 * Implementación del repositorio de tarjetas
 */
class CardDetailRepositoryImpl @Inject constructor(private val apiService: ApiService,
                                                   private val context: Context)
                                                    : CardDetailRepository
{
    // Returns the customer's cards minus those whose situacion equals the BAJA description,
    // keeping the API order; an empty tarjetas list yields an empty result.
    override suspend fun getCards() : List<CardFullInfo> {
        val timeStamp = System.currentTimeMillis().toString()
        val path = "https://api.example/2.0/cliente/tarjetas"
        // The digest is made for a GET on the bare cards URL, which has no query parameters.
        val digest = JWTUtil.calculateDigest(context, "GET", path, timeStamp)

        val response = apiService.listCustomerCards(timeStamp, digest)

        val cardList = response.datos.tarjetas

        //Descartamos las tarjetas en situación "BAJA"
        val filteredCards = cardList.filter { it.situacion != CardConst.CardSituation.BAJA.description }

        // Each remaining DTO goes through three conversions: to the home card model, then to basic
        // info, then to CardFullInfo.
        return filteredCards.map { it.toHomeCard().asCardBasicInfo().toCardFullInfo() }
    }

    override suspend fun getCardMovements(cardId: String?, indice : Int) : CardsTransactionsDTO {
        val timeStamp = System.currentTimeMillis().toString()
        // Movements are asked for in descending order, ten per request; for example, indice 0
        // gives .../movimientos?indice=0&ordenacion=DESC&cantidad=10.
        val path = "https://api.example/2.0/cliente/tarjetas/${cardId}/movimientos" +
                "?indice=$indice" + "&ordenacion=DESC" + "&cantidad=10"
        val digest = JWTUtil.calculateDigest(context, "GET", path, timeStamp)
        return apiService.listCustomerCardTransactions(cardId ?: "", indice, "DESC", ts = timeStamp, digest = digest)
    }

    override suspend fun getOPC(cardId: String?, clientDeviceID : String?,
                                clientWalletAccountID : String?, sca: String?) : GetOPCResponseDTO
    {
        val timeStamp = System.currentTimeMillis().toString()
        // Enrolment posts to .../xpays/enrolar and adds ?codSca only when sca is not null.
        val path = "https://api.example/2.0/cliente/tarjetas/$cardId/xpays/enrolar" +
                (sca?.let { "?codSca=$it" } ?: "")
        val digest = JWTUtil.calculateDigest(context, "POST", path, timeStamp)
        // The application and client app id are fixed; only the device and wallet account ids come
        // from the caller, and null ones become empty strings.
        val enrollBody = EnrollCardDTO(application = "Google Pay",
                                       clientAppID = "YOUR_WALLET_APP_ID",
                                       clientDeviceID = clientDeviceID ?: "",
                                       clientWalletAccountID = clientWalletAccountID ?: "")
        return apiService.getOpc(cardId ?: "", enrollBody, sca ?: "", timeStamp, digest)
    }

    override suspend fun requestActivateCard(cardId : String?, sca: String?) : RequestActivateCardResponseDTO
    {
        val timeStamp = System.currentTimeMillis().toString()
        // Activation is a POST on .../activar; the call carries only the id, SCA code, timestamp
        // and digest.
        val path = "https://api.example/2.0/cliente/tarjetas/$cardId/activar" + (sca?.let { "?codSca=$it" } ?: "")
        val digest = JWTUtil.calculateDigest(context, "POST", path, timeStamp)
        return apiService.requestActivateCard(cardId ?: "", sca ?: "", timeStamp, digest)
    }

    override suspend fun updateCardAlias(cardId : String?, newAlias : String?, sca: String?) : CardDetailResponseDTO
    {
        // Only alias is filled in, so the other request fields stay unset; this is the same PUT
        // endpoint that blockCard uses to change estado.
        val mutateCard = CardLimitsRequestDTO(alias = newAlias)
        val timeStamp = System.currentTimeMillis().toString()
        val path = "https://api.example/2.0/cliente/tarjetas/$cardId" + (sca?.let { "?codSca=$it" } ?: "")
        val digest = JWTUtil.calculateDigest(context, "PUT", path, timeStamp)
        return apiService.updateCustomerCardDetail(cardId ?: "", mutateCard, sca ?: "", timeStamp, digest)
    }

    override suspend fun updateCardLimit(cardId : String?, newLimit: Double, sca: String?, limitType: CardOperationType?): CardDetailResponseDTO
    {
        // Each branch sets exactly one limit field, e.g. LIMITE_DIARIO_CAJEROS with 300.0 sends
        // only limiteDiarioCajeros = 300.0. Purchase types map to the Compras fields and e-commerce
        // types to the ECompras fields.
        val mutateCard: CardLimitsRequestDTO? = when(limitType){
            CardOperationType.LIMITE_OPERACION_COMPRAS -> CardLimitsRequestDTO(limiteOperacionCompras = newLimit)
            CardOperationType.LIMITE_DIARIO_COMPRAS -> CardLimitsRequestDTO(limiteDiarioCompras = newLimit)
            CardOperationType.LIMITE_SEMANAL_COMPRAS -> CardLimitsRequestDTO(limiteSemanalCompras = newLimit)
            CardOperationType.LIMITE_MENSUAL_COMPRAS -> CardLimitsRequestDTO(limiteMensualCompras = newLimit)
            CardOperationType.LIMITE_OPERACION_ECOMPRAS -> CardLimitsRequestDTO(limiteOperacionECompras = newLimit)
            CardOperationType.LIMITE_DIARIO_ECOMPRAS -> CardLimitsRequestDTO(limiteDiarioECompras = newLimit)
            CardOperationType.LIMITE_SEMANAL_ECOMPRAS -> CardLimitsRequestDTO(limiteSemanalECompras = newLimit)
            CardOperationType.LIMITE_MENSUAL_ECOMPRAS -> CardLimitsRequestDTO(limiteMensualECompras = newLimit)
            CardOperationType.LIMITE_OPERACION_CAJEROS -> CardLimitsRequestDTO(limiteOperacionCajeros = newLimit)
            CardOperationType.LIMITE_DIARIO_CAJEROS -> CardLimitsRequestDTO(limiteDiarioCajeros = newLimit)
            CardOperationType.LIMITE_SEMANAL_CAJEROS -> CardLimitsRequestDTO(limiteSemanalCajeros = newLimit)
            CardOperationType.LIMITE_MENSUAL_CAJEROS -> CardLimitsRequestDTO(limiteMensualCajeros = newLimit)
            else -> null
        }
        val timeStamp = System.currentTimeMillis().toString()
        // Whichever limit is changed, the URL and PUT verb are the same as for the alias update;
        // only the body differs.
        val path = "https://api.example/2.0/cliente/tarjetas/$cardId" + (sca?.let { "?codSca=$it" } ?: "")
        val digest = JWTUtil.calculateDigest(context, "PUT", path, timeStamp)
        // If limitType was null or not listed, mutateCard is null and the !! throws a
        // NullPointerException after the digest is computed but before any request goes out.
        return apiService.updateCustomerCardDetail(cardId ?: "", mutateCard!!, sca ?: "", timeStamp, digest)
    }

    override suspend fun viewPin(cardId: String?, sca: String?): PinQueryResponseDTO
    {
        val timeStamp = System.currentTimeMillis().toString()
        // The PIN is read with a GET on .../tarjetas/{cardId}/pin, with codSca appended when sca
        // is present; the response DTO is returned unchanged.
        val path = "https://api.example/2.0/cliente/tarjetas/$cardId" + "/pin" +
                (sca?.let { "?codSca=$it" } ?: "")
       val digest = JWTUtil.calculateDigest(context, "GET", path, timeStamp)
        return apiService.pinquery(cardId ?: "", sca ?: "", timeStamp, digest)
    }

}
