/*
 * Gson request body that posts a product slug with a size, sending sizeId under the key size_tag.
 */
package app.gallerix

import com.google.gson.annotations.SerializedName as b_2

data class NotificationWishListRequestJson(
    @b_2("product_slug") val productSlug: String,
    @b_2("size_tag") val sizeId: String
)
