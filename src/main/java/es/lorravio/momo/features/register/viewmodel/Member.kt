/*
 * Immutable record held in CheckPartnerResponse.elementos; all eight fields, precio and tarifa
 * included, are declared as non-null Strings.
 */
package es.lorravio.momo.features.register.viewmodel

data class Member(
    val nombre: String,
    val apellidos: String,
    val zona: String,
    val seccion: String,
    val fila: String,
    val asiento: String,
    val precio: String,
    val tarifa: String
)
