/*
 * Gson fills these properties from the snake_case JSON keys named in each SerializedName
 * annotation, one ranked product item at a time.
 */
package app.home.json

import com.google.gson.annotations.SerializedName

/**
 * salePrice and nudgeType are the only nullable properties, so an item with no sale or no nudge
 * holds null there.
 */
data class HomeSubItemRankedJson(
    @SerializedName("product_id") val productId: Long,
    @SerializedName("slug") val slug: String,
    @SerializedName("title") val title: String,
    @SerializedName("designer_name") val designerName: String,
    @SerializedName("image") val image: String,
    @SerializedName("is_pinned") val isPinned: Boolean,
    @SerializedName("price") val price: String,
    @SerializedName("sale_price") val salePrice: String?,
    @SerializedName("data_driven_nudges_type") val nudgeType: DataDrivenNudgeType?,
)
