/*
 * Gson model of one saved product card; every field is nullable, so a missing key leaves null
 * rather than a default. Prices come both as a plain string and as a PriceInfoJson, with matching
 * sale fields beside the onSale flag.
 */
package app.wishlist

import com.google.gson.annotations.SerializedName

/**
 * nudgeType is read from data_driven_nudges_type; Gson matches the string to an enum constant by
 * its SerializedName, and an unknown value gives null.
 */
data class WishlistItemJson(
    @SerializedName("product_id") val productId: String?,
    @SerializedName("designer_slug") val designerSlug: String?,
    @SerializedName("designer_name") val designerName: String?,
    @SerializedName("slug") val slug: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("image") val image: String?,
    @SerializedName("price") val price: String?,
    @SerializedName("price_info") val priceInfo: PriceInfoJson?,
    @SerializedName("on_sale") val onSale: Boolean?,
    @SerializedName("sale_price") val salePrice: String?,
    @SerializedName("sale_price_info") val salePriceInfo: PriceInfoJson?,
    @SerializedName("discount") val discount: String?,
    @SerializedName("is_pinned") val isPinned: Boolean?,
    @SerializedName("in_stock") val inStock: Boolean?,
    @SerializedName("free_shipping") val freeShipping: Boolean?,
    @SerializedName("category") val category: String?,
    @SerializedName("subcategory") val subcategory: String?,
    @SerializedName("data_driven_nudges_type") val nudgeType: WishlistItemNudgeType?
)
