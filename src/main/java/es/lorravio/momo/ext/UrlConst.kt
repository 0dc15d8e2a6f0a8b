/*
 * Gathers compile-time string constants for server base URLs, the password-recovery page, and the
 * SUB, VERSION and ISS values.
 */
package es.lorravio.momo.ext

class UrlConst {
    companion object {
        const val BASE_URL = "https://app.wallet.example/"

        const val BASE_URL_OAUTH = "https://oauth2.wallet.example/"
        const val RECOVER_PASS_URL = "https://www.wallet.example/clientes/#/recuperar-clave"

        const val SUB = "app-2.0-android"

        const val VERSION = "2.0"

        const val ISS = "YOUR_ISS_ID"
    }
}
