/*
 * Maps a user's country settings from the JSON keys given by @SerializedName; the private
 * properties cannot be read from outside the class.
 */
package user

import com.google.gson.annotations.SerializedName

data class UserCountryInfoJson(
    @SerializedName("country_code") private val countryCode: String,
    @SerializedName("currency")private val currency: String,
    @SerializedName("icon_enabled") private val iconEnabled: Boolean,
    @SerializedName("icon_only") private val iconOnly: Boolean,
)
