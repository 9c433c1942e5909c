/*
 * Related-products paging data: the next page, which may be null, and product_count read as count.
 */
package app.wishlist

import com.google.gson.annotations.SerializedName

data class WishlistRelatedProductsMetaJson(
    @SerializedName("next_page") val nextPage: Int?,
    @SerializedName("product_count") val count: Int
)
