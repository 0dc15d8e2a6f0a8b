/*
 * Holds one limit's display texts: a description, a value and extra detail.
 */
package es.lorravio.momo.features.cards.viewmodel.model

data class LimitTranslation(
    val descripcion: String,
    val valor: String,
    val adicional: String
)
