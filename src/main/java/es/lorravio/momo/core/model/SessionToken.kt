/*
 * Holds an access token, a refresh token and an expiration value, all nullable and null by
 * default, exposed through camel-case properties over private snake-case fields.
 */
package es.lorravio.momo.core.model

/**
 * equals, hashCode and copy come from the three constructor fields, so two tokens with the same
 * values compare equal.
 */
data class SessionToken(
    private var access_token: String? = null,
    private var refresh_token: String? = null,
    private var exp: Long? = null
) {
    var accessToken: String?
        get() = access_token
        set(value) {
            access_token = value
        }

    var refreshToken: String?
        get() = refresh_token
        set(value) {
            refresh_token = value
        }

    var expiration: Long?
        get() = exp
        set(value) {
            exp = value
        }
}
