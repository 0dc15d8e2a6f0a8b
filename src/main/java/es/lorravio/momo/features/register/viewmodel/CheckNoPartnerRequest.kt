/*
 * Immutable request carrying nombreApellidos, email, and the iss, sub, ts and assertion strings.
 */
package es.lorravio.momo.features.register.viewmodel

data class CheckNoPartnerRequest(
    val nombreApellidos: String,
    val email: String,
    val iss: String,
    val sub: String,
    val ts: String,
    val assertion: String
)
