/*
 * Carries one delivery option, with its price and delivery estimate as plain strings.
 */
package checkout.delivery

data class DeliveryMethodItemResult(
    val id: String,
    val isSelected: Boolean,
    val name: String,
    val estimatedDelivery: String,
    val freeShipping: Boolean,
    val price: String
)
