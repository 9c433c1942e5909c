/*
 * Order details ready for display, with amounts already as strings; the status text, addresses and
 * promotions may be null.
 */
package app.order

internal data class OrderDetailsResult(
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
    val items: List<OrderDetailsItemResult>,
    val promotion: String?,
    val platformPromotion: String?
)
