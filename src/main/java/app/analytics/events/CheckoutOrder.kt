package app.analytics.events

/**
 * Checkout order with its [orderState]
 */
data class CheckoutOrder(
    val orderState: String,
    val itemType: String = "checkout_order",
)
