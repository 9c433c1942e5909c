/*
 * Carries a whole order's details: a status, money amounts kept as strings, optional addresses and
 * promotions, and the list of item rows.
 */
package app.orderdetails

data class OrderDetailsResponse(
    val orderHash: String,
    val statusId: Int,
    val statusDescription: String?,
    val subTotal: String,
    val tax: String,
    val total: String,
    val shipping: String,
    val shippingAddress: String?,
    val billingAddress: String?,
    val customerCareEmail: String,
    val items: List<OrderDetailsItemResponse>,
    val promotion: String?,
    val lystPromotion: String?
)
