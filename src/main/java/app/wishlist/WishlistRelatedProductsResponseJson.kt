/*
 * One page of related products: its paging meta and the products, each wrapped in a product_card
 * envelope.
 */
package app.wishlist

import com.google.gson.annotations.SerializedName

data class WishlistRelatedProductsResponseJson(
    @SerializedName("meta") val meta: WishlistRelatedProductsMetaJson,
    @SerializedName("items") val savedProducts: List<WishlistItemWrapperJson>
)
