package orderdetails

import androidx.annotation.ColorRes
import app.orderdetails.OrderDetailsItemResponse

/**
 * One order as the details screen shows it; a null part is not shown. items are the order's
 * products, of which the screen shows the first.
 */
data class OrderDetailsUi(
    val orderNumber: String,
    val statusText: String?,
    @ColorRes val statusTextColorRes: Int,
    val statusDescription: String?,
    val shippingAddress: String?,
    val billingAddress: String?,
    val subTotal: String,
    val promotion: String?,
    val lystPromotion: String?,
    val shipping: String?,
    val tax: String?,
    val total: String?,
    val items: List<OrderDetailsItemResponse>,
)
