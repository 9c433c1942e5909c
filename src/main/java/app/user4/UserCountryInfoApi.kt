/*
 * Gson model of the profile's nested country info, holding the country code, the currency and two
 * icon display flags.
 */
package app.user4

import com.google.gson.annotations.SerializedName

data class UserCountryInfoApi(
    @SerializedName("country_code") val countryCode: String,
    @SerializedName("currency") val currency: String,
    @SerializedName("icon_enabled") val iconEnabled: Boolean,
    @SerializedName("icon_only") val iconOnly: Boolean
)
