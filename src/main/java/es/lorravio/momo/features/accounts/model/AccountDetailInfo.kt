/*
 * Immutable card record with an id, masked PAN, type and situation; it is not Parcelable.
 */
package es.lorravio.momo.features.accounts.model

data class AccountDetailInfo(
    val idTarjeta: String,
    val maskedPan: String,
    val cardType: String,
    val productSituation: String,
    val marca: String
)
