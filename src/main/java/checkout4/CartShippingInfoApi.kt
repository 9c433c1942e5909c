/*
 * Gson maps the server's snake_case shipping keys onto these properties through the aliased
 * SerializedName annotation.
 */
package checkout4

import com.google.gson.annotations.SerializedName as b_2

data class CartShippingInfoApi(
    @b_2("price")
    val price: String,
    @b_2("description")
    val description: String,
    @b_2("delivery_method")
    val deliveryMethod: String,
    @b_2("is_free")
    val isFree: Boolean,
)
