/*
 * Blocks, unblocks and cancels cards by calling ApiService. Each method takes the current time in
 * milliseconds as a string and builds the full request URL. It passes the HTTP verb, that URL and
 * the timestamp to JWTUtil.calculateDigest. The same timestamp and digest then go with the API
 * call. Null card ids and SCA codes reach ApiService as empty strings, and nothing is kept between
 * calls.
 */
package es.lorravio.momo.data.repository.blockcard

import android.content.Context
import es.lorravio.momo.core.util.JWTUtil
import es.lorravio.momo.data.model.request.CardLimitsRequestDTO
import es.lorravio.momo.data.model.response.CardDetailResponseDTO
import es.lorravio.momo.data.source.remote.ApiService
import javax.inject.Inject

class BlockCardRepositoryImpl
@Inject constructor(private val apiService: ApiService,
                    private val context: Context) : BlockCardRepository
{
    // Only estado is set, so other card fields go out unset.
    override suspend fun blockCard(cardId: String?, sca: String?) : CardDetailResponseDTO
    {
        val timestamp = System.currentTimeMillis().toString()
        // A null sca leaves out the query: cardId "42" with sca "9" gives
        // .../tarjetas/42?codSca=9, and with no sca it gives just .../tarjetas/42.
        val path = "https://api.example/2.0/cliente/tarjetas/$cardId" + (sca?.let { "?codSca=$it" } ?: "")
        val digest = JWTUtil.calculateDigest(context, "PUT",path, timestamp)
        val mutateCard = CardLimitsRequestDTO(estado = "OFF" )
        return apiService.updateCustomerCardDetail(cardId ?: "", mutateCard, sca ?: "", timestamp, digest)
    }

    // Builds the same PUT request as blockCard, except that estado is ON.
    override suspend fun unblockCard(cardId: String?, sca: String?) : CardDetailResponseDTO
    {
        val timestamp = System.currentTimeMillis().toString()
        val path = "https://api.example/2.0/cliente/tarjetas/$cardId" + (sca?.let { "?codSca=$it" } ?: "")
        val digest = JWTUtil.calculateDigest(context, "PUT",path, timestamp)
        val mutateCard = CardLimitsRequestDTO(estado = "ON" )
        return apiService.updateCustomerCardDetail(cardId ?: "", mutateCard, sca ?: "", timestamp, digest)
    }

    override suspend fun cancelCard(cardId: String?, motivoAnulacion : String?, sca: String?) : CardDetailResponseDTO
    {
        val timestamp = System.currentTimeMillis().toString()
        // The query already opens with motivoAnulacion, so codSca is joined with & rather than ?,
        // and indicadorNuevaTarjeta is always N.
        val path = "https://api.example/2.0/cliente/tarjetas/$cardId" + (
                "?motivoAnulacion=$motivoAnulacion" + "&indicadorNuevaTarjeta=N") + (sca?.let { "&codSca=$it" } ?: "")
        val digest = JWTUtil.calculateDigest(context, "DELETE", path, timestamp)
        return apiService.cancelCard(cardId ?: "", sca ?: "", motivoAnulacion ?: "", ts = timestamp, digest = digest)
    }
}
