/*
 * A data class holding just one agencia string, compared by that value.
 */
package es.lorravio.momo.data.model.request

data class VerifyEmailRequestDTO (
    val agencia: String,
)
