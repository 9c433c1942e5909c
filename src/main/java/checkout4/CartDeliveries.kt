package checkout4

import com.google.gson.annotations.SerializedName

/**
 * Each delivery groups its items under one retailer. Only returns_info may be absent.
 */
data class CartDeliveries(
    @SerializedName("retailer")
    val cartRetailerApi: CartRetailerApi,
    @SerializedName("items")
    val cardItems: List<CartItemsApi>,
    @SerializedName("shipping_info")
    val shippingInfoApi: CartShippingInfoApi,
    @SerializedName("returns_info")
    val returnsApi: CartReturnsApi?,
)
