/*
 * Gson model of the token endpoint reply; expiresIn is a lifetime in seconds that the repository
 * adds to the current time.
 */
package app.auth2

import com.google.gson.annotations.SerializedName

data class AuthResponseJson(
    @SerializedName("access_token") val accessToken: String,
    @SerializedName("expires_in") val expiresIn: Long,
    @SerializedName("token_type") val tokenType: String,
    @SerializedName("scope") val scope: String,
    @SerializedName("refresh_token") val refreshToken: String)
