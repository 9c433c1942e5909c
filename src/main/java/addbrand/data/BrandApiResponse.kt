/*
 * Gson-mapped brand with name, slug, image URL and follow flag; withFollowing returns a copy
 * differing only in that flag.
 */
package addbrand.data

import com.google.gson.annotations.SerializedName

data class BrandApiResponse(
    @SerializedName("name") val name: String,
    @SerializedName("slug") val slug: String,
    @SerializedName("profile_image") val imageUrl: String,
    @SerializedName("following") val following: Boolean,
) {
    fun withFollowing(following: Boolean) =
        copy(following = following)
}
