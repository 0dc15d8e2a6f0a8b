/*
 * Groups a named list of limit texts for display as one set.
 */
package es.lorravio.momo.features.cards.viewmodel.model

data class LimitTranslationDTO(
    val lista: List<LimitTranslation>,
    val nombre: String
)
