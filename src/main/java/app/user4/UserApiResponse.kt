/*
 * Gson model of the profile response, where country and gender are declared nullable and
 * country_info is parsed into the nested country-info model.
 */
package app.user4

import com.google.gson.annotations.SerializedName

data class UserApiResponse(
    @SerializedName("id") val id: Long,
    @SerializedName("country") val country: String?,
    @SerializedName("country_info") val userCountryInfoApi: UserCountryInfoApi,
    @SerializedName("email") val email: String,
    @SerializedName("slug") val slug: String,
    @SerializedName("gender") val gender: String?
)
