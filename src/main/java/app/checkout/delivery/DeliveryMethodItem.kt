package app.checkout.delivery

/**
 * id is the row identity for diffing. Data-class equality over all fields decides whether content
 * changed.
 */
data class DeliveryMethodItem(
    val id: String,
    val isSelected: Boolean,
    val name: String,
    val estimatedDelivery: String,
    val description: String
)
