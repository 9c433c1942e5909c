/*
 * Gson model of a successful registration body; the repository reads only userId, country and
 * gender from it.
 */
package signup2

import com.google.gson.annotations.SerializedName

internal data class CreateUserResponseJson(
        @SerializedName("id")
        val userId: Long,
        @SerializedName("country")
        val country: String?,
        @SerializedName("country_info")
        val userCountryInfoApi: UserCountryInfoApi,
        @SerializedName("slug")
        val slug: String,
        @SerializedName("gender")
        val gender: String?,
)
