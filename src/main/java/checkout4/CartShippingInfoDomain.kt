/*
 * Domain copy of the shipping fields, without serialization annotations.
 */
package checkout4

data class CartShippingInfoDomain(
    val price: String,
    val description: String,
    val deliveryMethod: String,
    val isFree: Boolean
)
