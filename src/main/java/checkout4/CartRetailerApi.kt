/*
 * Gson-mapped retailer record from the cart JSON, covering identity, description, follow state,
 * follower count, images and share link.
 */
package checkout4

import com.google.gson.annotations.SerializedName

/**
 * Only description is nullable; the others are declared non-null, though Gson can still leave null
 * in any field whose key is absent.
 */
data class CartRetailerApi(
    @SerializedName("name")
    val name: String,
    @SerializedName("slug")
    val slug: String,
    @SerializedName("description")
    val description: String?,
    @SerializedName("brand_type")
    val brandType: String,
    @SerializedName("following")
    val following: Boolean,
    @SerializedName("followers_count")
    val followersCount: Int,
    @SerializedName("profile_image")
    val profileImage: String,
    @SerializedName("cover_image")
    val coverImage: String,
    @SerializedName("share_url")
    val shareUrl: String,

    )
