/*
 * Holds one token as loaded by AuthTokenStore: access token, refresh token, expiry value and type.
 */
package auth

data class LocalAuthToken(
    val token: String,
    val refresh: String,
    val expiry: Long,
    val type: String
)
