/*
 * Gson model of one related-product card, as listed in RelatedProductsResponse. It holds identity
 * and slugs, title and image, and the price both as a string and as a PriceInfoResponse. It also
 * holds sale data, the designer, flags, category and a stock badge. Every property is nullable, so
 * any key may be absent.
 */
package api.model

import com.google.gson.annotations.SerializedName

data class RelatedProduct(
    @SerializedName("product_id") val productId: String?,
    @SerializedName("designer_slug") val designerSlug: String?,
    @SerializedName("slug") val slug: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("image") val image: String?,
    @SerializedName("price") val price: String?,
    @SerializedName("price_info") val priceInfo: PriceInfoResponse?,
    @SerializedName("on_sale") val onSale: Boolean?,
    @SerializedName("sale_price") val salePrice: String?,
    @SerializedName("discount") val discount: String?,
    @SerializedName("designer_name") val designerName: String?,
    @SerializedName("is_pinned") val isPinned: Boolean?,
    @SerializedName("free_shipping") val freeShipping: Boolean?,
    @SerializedName("category") val category: String?,
    @SerializedName("is_icon") val isIcon: Boolean?,
    @SerializedName("data_driven_nudges_type") val nudgeType: StockBadge?,
) {
    override fun toString(): String =
        "RelatedProductResponseJson(productId=$productId, designerSlug=$designerSlug, slug=$slug, " +
            "title=$title, image=$image, price=$price, priceResponseInfo=$priceInfo, onSale=$onSale, " +
            "salePrice=$salePrice, discount=$discount, designerName=$designerName, isPinned=$isPinned, " +
            "freeShipping=$freeShipping, category=$category, isIcon=$isIcon, nudgeType=$nudgeType)"
}
