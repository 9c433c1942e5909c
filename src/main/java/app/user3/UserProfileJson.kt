/*
 * Gson model of the cached profile that FileUserProfileStore reads and writes under these
 * SerializedName keys.
 */
package app.user3

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so the all-null instance stands for an absent or unreadable cache. The
 * expiry value is compared against TimeSource.currentTimeMillis.
 */
data class UserProfileJson(
    @SerializedName("user_gender")
    val userGender: String?,

    @SerializedName("user_country")
    val userCountry: String?,

    @SerializedName("user_currency")
    val userCurrency: String?,

    @SerializedName("user_slug")
    val userSlug: String?,

    @SerializedName("expiry")
    val cacheExpiryMillis: Long?,

    @SerializedName("user_id")
    val userId: String?,

    @SerializedName("has_completed_onboarding")
    val hasCompletedOnboarding: Boolean?,

    @SerializedName("is_icon_available")
    val isIconAvailable: Boolean?
)
