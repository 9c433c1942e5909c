/*
 * Gson model for one brand; brand_type and following map onto the differently named type and
 * isFollowed properties.
 */
package app.brands.json

import com.google.gson.annotations.SerializedName

data class BrandJson(
    @SerializedName("slug") val slug: String,
    @SerializedName("name") val name: String,
    @SerializedName("brand_type") val type: String,
    @SerializedName("following") val isFollowed: Boolean
)
