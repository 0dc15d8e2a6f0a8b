/*
 * Immutable request carrying a dni plus iss, sub, ts and assertion strings.
 */
package es.lorravio.momo.features.register.viewmodel

data class CheckPartnerRequest(
    val dni: String,
    val iss: String,
    val sub: String,
    val ts: String,
    val assertion: String
)
