/*
 * Maps a user from JSON with Gson; gender is read into a Char, while country_info and email are
 * kept private.
 */
package user

import com.google.gson.annotations.SerializedName

data class UserJson (@SerializedName("id")val id: Long,
                     @SerializedName("country")val country: String,
                     @SerializedName("country_info")private val userCountryInfo: UserCountryInfoJson,
                     @SerializedName("email") private val email: String,
                     @SerializedName("gender") val gender: Char
)
