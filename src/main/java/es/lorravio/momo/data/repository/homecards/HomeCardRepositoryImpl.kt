/*
 * Implements the card reads over ApiService and signs each GET request before it is sent. Each
 * method takes the current time in milliseconds as a string and builds the full request URL. It
 * then asks JWTUtil, with the injected Context, for a digest over the method, the URL and that
 * timestamp. That same timestamp and digest go to the matching ApiService call. Each response is
 * unwrapped from datos and turned into a home or card model by extension functions.
 */
package es.lorravio.momo.data.repository.homecards

import android.content.Context
import es.lorravio.momo.core.util.JWTUtil
import es.lorravio.momo.data.model.response.showCardInApp
import es.lorravio.momo.data.model.response.toHomeCard
import es.lorravio.momo.data.model.response.toCardDetailInfo
import es.lorravio.momo.data.model.response.toHomeMovement
import es.lorravio.momo.data.source.remote.ApiService
import es.lorravio.momo.features.cards.model.CardDetailInfo
import es.lorravio.momo.features.home.model.HomeCard
import es.lorravio.momo.features.home.model.HomeMovement
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.security.spec.InvalidKeySpecException
import javax.crypto.BadPaddingException
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException
import javax.inject.Inject

/**
 * Context is used here only as an input to JWTUtil.calculateDigest.
 */
class HomeCardRepositoryImpl @Inject constructor(
    private val apiService: ApiService,
    private val context: Context
) : HomeCardRepository {

    @Throws(
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        InvalidKeySpecException::class,
        BadPaddingException::class,
        IllegalBlockSizeException::class,
        NoSuchPaddingException::class
    )
    override suspend fun getCards(): List<HomeCard> {
        // One timestamp per call is reused for both the digest and the ts argument, so the two
        // always carry the same value.
        val timestamp = System.currentTimeMillis().toString()
        val endpoint = "https://api.cards.example/2.0/cliente/tarjetas"
        // The full URL string is a digest input, so any change to the endpoint path or query
        // changes the digest produced.
        val digest = JWTUtil.calculateDigest(
            context = context,
            httpMethod = "GET",
            fullUrl = endpoint,
            timestamp = timestamp
        )
        // Cards for which showCardInApp() is false are dropped before mapping, so the result can
        // be shorter than tarjetas, or empty.
        return apiService
            .listCustomerCards(
                ts = timestamp,
                digest = digest
            )
            .datos
            .tarjetas
            .filter { it.showCardInApp() }
            .map { it.toHomeCard() }
    }

    @Throws(
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        InvalidKeySpecException::class,
        BadPaddingException::class,
        IllegalBlockSizeException::class,
        NoSuchPaddingException::class
    )
    override suspend fun getCardLimitAndOptions(cardId: String): CardDetailInfo {
        val timestamp = System.currentTimeMillis().toString()
        // cardId is placed into the URL as given, with no encoding, and is also passed separately
        // as idTarjeta.
        val endpoint = "https://api.cards.example/2.0/cliente/tarjetas/$cardId"
        val digest = JWTUtil.calculateDigest(
            context = context,
            httpMethod = "GET",
            fullUrl = endpoint,
            timestamp = timestamp
        )
        // Only the datos part of the response is used, converted by toCardDetailInfo.
        return apiService
            .getCustomerCardDetail(
                idTarjeta = cardId,
                ts = timestamp,
                digest = digest
            )
            .datos
            .toCardDetailInfo()
    }

    @Throws(
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        InvalidKeySpecException::class,
        BadPaddingException::class,
        IllegalBlockSizeException::class,
        NoSuchPaddingException::class
    )
    override suspend fun getCardMovements(cardId: String): List<HomeMovement> {
        val timestamp = System.currentTimeMillis().toString()
        // The query fixes indice=0, ordenacion=DESC and cantidad=10, and all three are part of the
        // digest input.
        val endpoint = "https://api.cards.example/2.0/cliente/tarjetas/$cardId/movimientos?indice=0&ordenacion=DESC&cantidad=10"
        val digest = JWTUtil.calculateDigest(
            context = context,
            httpMethod = "GET",
            fullUrl = endpoint,
            timestamp = timestamp
        )
        // The positional 0 and "DESC" carry the same values as indice and ordenacion in the URL
        // above. Each entry in datos.movimientos maps one-to-one to a HomeMovement, with no
        // filtering.
        return apiService
            .listCustomerCardTransactions(
                idTarjeta = cardId,
                0,
                "DESC",
                ts = timestamp,
                digest = digest
            )
            .datos
            .movimientos
            .map { it.toHomeMovement() }
    }
}
