/*
 * Carries one FAQ section's display data and optional click callback; only selectedFaqIndex is
 * mutable.
 */
package es.lorravio.momo.features.faqs.model

data class FaqSection(
    val title: String,
    val faqs: List<String>,
    val expandedFaqDetails: List<String> = emptyList(),
    var selectedFaqIndex: Int? = null,
    val faqSectionIcon: Int,
    val onClick: (() -> Unit)? = null
)
