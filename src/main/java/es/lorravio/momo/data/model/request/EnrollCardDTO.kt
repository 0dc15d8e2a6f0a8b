/*
 * Holds four required, non-null string identifiers together as one immutable value object.
 */
package es.lorravio.momo.data.model.request

data class EnrollCardDTO(
    val application: String,
    val clientAppID: String,
    val clientDeviceID: String,
    val clientWalletAccountID: String
)
