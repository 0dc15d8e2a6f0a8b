/*
 * Body for a refresh-token grant: the property names are the JSON keys, and grant_type is already
 * set.
 */
package es.lorravio.momo.data.model.request

data class RefreshTokenRequestDTO (
    val grant_type: String = "refresh_token",
    val refresh_token: String,
)
