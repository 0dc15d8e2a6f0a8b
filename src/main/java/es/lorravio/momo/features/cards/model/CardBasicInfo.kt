package es.lorravio.momo.features.cards.model

import android.os.Parcelable
import es.lorravio.momo.features.home.model.HomeMovement
import kotlinx.parcelize.Parcelize

/**
 * Basic information class for a card.
 *
 * This class stores essential data related to a card, such as its ID, type,
 * operational status, and movement list if applicable.
 */
@Parcelize
data class CardBasicInfo(
    val idTarjeta: String,
    val idWallet: String,
    val maskedPan: String,
    val cardType: String,
    val alias: String?,
    val productSituation: String,
    val marca: String?,
    val isBlocked: Boolean = false,
    var isLoadingMovimientos: Boolean = false,
    var hasMovementsError: Boolean = false,
    var movimientos: List<HomeMovement>?
): Parcelable
