/*
 * A request body whose Gson serialization writes productSlug under the JSON key product_slug.
 */
package app.wishlist3

import com.google.gson.annotations.SerializedName as b_2

data class PinToWishListRequest(
  @b_2("product_slug")
  private val productSlug: String
)
