/*
 * The details of one order: money amounts as strings, status as an id with optional description
 * and text, an Int for the status text colour, addresses, and line items.
 */
package app.order2

data class OrderDetails(
    val orderHash: String,
    val statusId: Int,
    val statusDescription: String?,
    val subTotal: String,
    val tax: String?,
    val total: String,
    val shipping: String?,
    val shippingAddress: String?,
    val billingAddress: String?,
    val customerCareEmail: String,
    val items: List<OrderDetailsItem>,
    val orderNumber: String,
    val statusTextColorRes: Int,
    val statusText: String?,
    val promotion: String?,
    val sitePromotion: String?,
)
