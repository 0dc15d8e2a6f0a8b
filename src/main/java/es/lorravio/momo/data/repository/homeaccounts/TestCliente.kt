/*
 * Pairs two nullable strings, idClienteSefide and nivelKYC, as one value.
 */
package es.lorravio.momo.data.repository.homeaccounts

data class TestCliente(
    val idClienteSefide: String?,
    val nivelKYC: String?
)
