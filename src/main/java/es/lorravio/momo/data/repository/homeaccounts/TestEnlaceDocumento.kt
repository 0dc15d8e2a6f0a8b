/*
 * Wraps one nullable link target, href, as a data class compared by value.
 */
package es.lorravio.momo.data.repository.homeaccounts

data class TestEnlaceDocumento(
    val href: String?
)
