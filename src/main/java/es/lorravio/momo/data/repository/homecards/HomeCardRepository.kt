/*
 * Declares three suspend reads of card data: one returns the customer's cards, and two take a card
 * id to return that card's detail or its movements. Each declares the same six security
 * exceptions.
 */
package es.lorravio.momo.data.repository.homecards

import es.lorravio.momo.features.cards.model.CardDetailInfo
import es.lorravio.momo.features.home.model.HomeCard
import es.lorravio.momo.features.home.model.HomeMovement
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.security.spec.InvalidKeySpecException
import javax.crypto.BadPaddingException
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException

/**
 * Every method is suspend, so every call must run inside a coroutine.
 */
interface HomeCardRepository {
    @Throws(
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        InvalidKeySpecException::class,
        BadPaddingException::class,
        IllegalBlockSizeException::class,
        NoSuchPaddingException::class
    )
    suspend fun getCards(): List<HomeCard>

    @Throws(
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        InvalidKeySpecException::class,
        BadPaddingException::class,
        IllegalBlockSizeException::class,
        NoSuchPaddingException::class
    )
    suspend fun getCardLimitAndOptions(cardId: String): CardDetailInfo

    @Throws(
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        InvalidKeySpecException::class,
        BadPaddingException::class,
        IllegalBlockSizeException::class,
        NoSuchPaddingException::class
    )
    suspend fun getCardMovements(cardId: String): List<HomeMovement>
}
