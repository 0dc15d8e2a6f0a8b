/*
 * Holds one card's details as an immutable value: nine identity and display strings, then
 * twenty-four Double limits, twelve current and twelve Maximo, each set crossing Operacion,
 * Diario, Semanal and Mensual with Cajeros, Compras and ECompras.
 */
package es.lorravio.momo.features.cards.model

/**
 * As a data class, equality, hashCode and copy cover all thirty-three properties. Only alias and
 * estado may be null. The constructor makes no checks, so any bound between a limit and its Maximo
 * twin is left to callers.
 */
data class CardDetailInfo (
    val idTarjeta: String,
    val maskedPan: String,
    val cardType: String,
    val productSituation: String,
    val marca: String,
    val alias: String?,
    val estado: String?,
    val nombreEstampacion: String,
    val caducidad: String,
    val limiteOperacionCajeros: Double,
    val limiteDiarioCajeros: Double,
    val limiteSemanalCajeros: Double,
    val limiteMensualCajeros: Double,
    val limiteOperacionCompras: Double,
    val limiteDiarioCompras: Double,
    val limiteSemanalCompras: Double,
    val limiteMensualCompras: Double,
    val limiteOperacionECompras: Double,
    val limiteDiarioECompras: Double,
    val limiteSemanalECompras: Double,
    val limiteMensualECompras: Double,
    val limiteOperacionCajerosMaximo: Double,
    val limiteDiarioCajerosMaximo: Double,
    val limiteSemanalCajerosMaximo: Double,
    val limiteMensualCajerosMaximo: Double,
    val limiteOperacionComprasMaximo: Double,
    val limiteDiarioComprasMaximo: Double,
    val limiteSemanalComprasMaximo: Double,
    val limiteMensualComprasMaximo: Double,
    val limiteOperacionEComprasMaximo: Double,
    val limiteDiarioEComprasMaximo: Double,
    val limiteSemanalEComprasMaximo: Double,
    val limiteMensualEComprasMaximo: Double
)
