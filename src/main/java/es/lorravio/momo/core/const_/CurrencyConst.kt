/*
 * Euro currency code and symbol as compile-time string constants.
 */
package es.lorravio.momo.core.const_

class CurrencyConst {

    companion object {
        const val DIVISA_EUR = "EUR"
        const val DIVISA_EUR_SYMBOL = "€"
    }
}
