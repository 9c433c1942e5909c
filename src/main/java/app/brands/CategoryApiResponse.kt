/*
 * Gson model of one brand category; an absent name or show_more becomes null.
 */
package app.brands

import com.google.gson.annotations.SerializedName

data class CategoryApiResponse(
    @SerializedName("name") val name: String?,
    @SerializedName("show_more") val showMore: Int?,
    @SerializedName("brands") val brands: List<BrandApiResponse>
)
