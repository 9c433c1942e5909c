/*
 * Holds the outcome title, description and order number of an order.
 */
package order

data class AboutOrderResponse(
    val outcomeTitle: String,
    val description: String,
    val orderNumber: String
)
