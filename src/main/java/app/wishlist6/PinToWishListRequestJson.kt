/*
 * Pin request body; Gson serializes the field under the key product_slug.
 */
package app.wishlist6

import com.google.gson.annotations.SerializedName as b_2

data class PinToWishListRequestJson(@b_2("product_slug") private val productSlug: String)
