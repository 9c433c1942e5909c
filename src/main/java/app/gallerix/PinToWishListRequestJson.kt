/*
 * Gson request body for pinning: a single product_slug key and no size.
 */
package app.gallerix

import com.google.gson.annotations.SerializedName as b_2

data class PinToWishListRequestJson(
    @b_2("product_slug") val productSlug: String
)
