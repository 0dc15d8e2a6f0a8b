/*
 * Holds the request body that createAccount sends, with tipoCuenta defaulting to "EDE" and alias
 * and ibanReembolso defaulting to null.
 */
package es.lorravio.momo.data.repository.homeaccounts

data class NewAccountRequest(
    val agencia: String,
    var alias: String? = null,
    var tipoCuenta: String? = "EDE",
    var ibanReembolso: String? = null,
    val idClienteSefidePersona: String
)
