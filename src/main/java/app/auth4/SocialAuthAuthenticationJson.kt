/*
 * Gson-mapped body of a social login response, carrying the returned key.
 */
package app.auth4

import com.google.gson.annotations.SerializedName

data class SocialAuthAuthenticationJson(
        @SerializedName("key")
        val key: String
)
