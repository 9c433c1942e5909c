/*
 * Gson model of the user profile API response, with each JSON key mapped by SerializedName and the
 * nested country_info object read as UserCountryInfoApi.
 */
package app.user3

import app.user4.UserCountryInfoApi
import com.google.gson.annotations.SerializedName

data class UserProfileApiResponse(
    @SerializedName("gender")
    val gender: String,

    @SerializedName("country")
    val country: String,

    @SerializedName("country_info")
    val userCountryInfoApi: UserCountryInfoApi,

    @SerializedName("slug")
    val slug: String,

    @SerializedName("id")
    val id: String,

    @SerializedName("has_completed_onboarding")
    val hasCompletedOnboarding: Boolean
)
