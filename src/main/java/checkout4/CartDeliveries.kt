/*
 * Groups one retailer's cart items with that delivery's shipping info and its optional returns
 * info, mapped from JSON keys by Gson.
 */
package checkout4

import com.google.gson.annotations.SerializedName

data class CartDeliveries(
    @SerializedName("retailer")
    val retailer: CartRetailerApi,
    @SerializedName("items")
    val items: List<CartItemsApi>,
    @SerializedName("shipping_info")
    val shippingInfo: CartShippingInfoApi,
    @SerializedName("returns_info")
    val returnsInfo: CartReturnsApi?,
)
