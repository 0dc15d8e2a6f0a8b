/*
 * Holds a transfer recipient's name, nullable IBAN and favourite flag.
 */
package es.lorravio.momo.features.transfers.model

data class Beneficiary(
    val name: String,
    val iban: String?,
    val isFavourite: Boolean
)
