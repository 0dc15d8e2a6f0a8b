/*
 * Holds compile-time constants for OTP lengths, both set to four.
 */
package es.lorravio.momo.ext

class AppConfig {

    companion object {
        const val OTP_LENGHT = 4
        const val OTP_ENABLED_LENGTH = 4
    }
}
