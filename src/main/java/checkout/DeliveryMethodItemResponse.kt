/*
 * One selectable delivery option; price and estimated delivery are plain strings.
 */
package checkout

data class DeliveryMethodItemResponse(
    val id: String,
    val isSelected: Boolean,
    val name: String,
    val estimatedDelivery: String,
    val freeShipping: Boolean,
    val price: String
)
