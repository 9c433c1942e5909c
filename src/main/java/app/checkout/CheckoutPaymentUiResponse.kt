/*
 * Parcelable cart summary of items, shipping, retailer, optional returns, and item, shipping and
 * total prices as strings.
 */
package app.checkout

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CheckoutPaymentUiResponse(
    val cartItems: CartItemsUi,
    val shippingInfo: CartShippingInfoUi,
    val retailer: CartRetailerUi,
    val returns: CartReturnsUi?,
    val itemTotals: String,
    val estimatedShipping: String,
    val totalPrice: String
) : Parcelable
