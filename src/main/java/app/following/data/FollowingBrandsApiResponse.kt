/*
 * Gson model of one entry in the followed list. The SerializedName keys map the snake_case JSON
 * fields, and profile_image may be null.
 */
package app.following.data

import com.google.gson.annotations.SerializedName

data class FollowingBrandsApiResponse(
        @SerializedName("name")
        var name: String,
        @SerializedName("slug")
        var slug: String,
        @SerializedName("brand_type")
        var brandType: String,
        @SerializedName("profile_image")
        var profileImage: String?
)
