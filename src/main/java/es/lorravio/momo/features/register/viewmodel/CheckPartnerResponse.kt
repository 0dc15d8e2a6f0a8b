/*
 * Immutable response pairing a resultado flag with a list of Member elementos.
 */
package es.lorravio.momo.features.register.viewmodel

data class CheckPartnerResponse(
    val elementos: List<Member>,
    val resultado: Boolean
)
