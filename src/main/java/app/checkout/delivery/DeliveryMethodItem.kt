/*
 * Immutable row model for one delivery method. id identifies it across list updates.
 */
package app.checkout.delivery

data class DeliveryMethodItem(
    val id: String,
    val name: String,
    val estimatedDelivery: String,
    val isSelected: Boolean,
    val description: String
)
