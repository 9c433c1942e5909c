/*
 * Gson model of one brand, mapping the JSON key profile_image onto imageUrl.
 */
package app.brands

import com.google.gson.annotations.SerializedName

data class BrandApiResponse(
    @SerializedName("name") val name: String,
    @SerializedName("slug") val slug: String,
    @SerializedName("profile_image") val imageUrl: String,
    @SerializedName("following") val following: Boolean
)
