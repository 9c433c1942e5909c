/*
 * JSON body for the add-product call, serialized as product_slug.
 */
package app.feed2

import com.google.gson.annotations.SerializedName as b_2

data class PinToWishListRequestJson(
    @b_2(value = "product_slug") private val productSlug: String
)
