/*
 * Gson model of the nested "country_info" object in UserApiJson, holding the country code, the
 * currency and two icon flags.
 */
package app.auth4

import com.google.gson.annotations.SerializedName

data class UserCountryInfoJson(
	@SerializedName("country_code") val countryCode: String,
	@SerializedName("currency") val currency: String,
	@SerializedName("icon_enabled") val iconEnabled: Boolean,
	@SerializedName("icon_only") val iconOnly: Boolean,
) {

}
