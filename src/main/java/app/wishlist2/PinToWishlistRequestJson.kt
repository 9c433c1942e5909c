/*
 * Gson request body carrying a single product slug under the product_slug key.
 */
package app.wishlist2

import com.google.gson.annotations.SerializedName as b_2

data class PinToWishlistRequestJson(
    @b_2("product_slug")
    private val productSlug: String,
)
