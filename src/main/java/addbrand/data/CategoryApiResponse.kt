package addbrand.data

import com.google.gson.annotations.SerializedName

/**
 * JSON keys are snake_case, so show_more maps to showMore.
 */
data class CategoryApiResponse(
    @SerializedName("name") val name: String?,
    @SerializedName("show_more") val showMore: Int?,
    @SerializedName("brands") val brands: List<BrandApiResponse>
) {
    /**
     * Returns a copy with only the brands changed; the receiver is left as is.
     */
    fun withBrands(brands: List<BrandApiResponse>) =
        copy(brands = brands)
}
