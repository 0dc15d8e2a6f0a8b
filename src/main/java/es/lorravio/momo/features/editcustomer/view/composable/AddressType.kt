/*
 * Holds three address kinds, each carrying a Spanish prompt title and a description string read
 * through its constructor properties.
 */
package es.lorravio.momo.features.editcustomer.view.composable

enum class AddressType(val title: String, val description: String) {
    RESIDENCE("Introduce tu dirección de residencia", ""),
    FISCAL("Introduce tu dirección fiscal", "Introducir una dirección fiscal distinta a la de residencia"),
    POSTAL("Introduce tu dirección postal", "Introducir una dirección postal distinta a la de residencia")
}
