/*
 * Gson model for the brand section of a feed response, mapped from snake_case JSON keys;
 * description is the only field declared nullable.
 */
package app.feed2

import com.google.gson.annotations.SerializedName as b_2

data class BrandApiResponse(
    @b_2("name") val name: String,
    @b_2("slug") val slug: String,
    @b_2("description") val description: String?,
    @b_2("brand_type") val brandType: String,
    @b_2("following") val following: Boolean,
    @b_2("followers_count") val followersCount: Long,
    @b_2("profile_image") val profileImage: String,
    @b_2("cover_image") val coverImage: String,
    @b_2("share_url") val shareUrl: String
)
