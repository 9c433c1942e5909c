/*
 * Bundles everything one address submit sends, including the checkout order id.
 */
package checkout.shipping

data class PostShippingAddressRequestParams(
    val email: String,
    val useShippingAddressAsBillingAddress: Boolean,
    val shippingAddress: AddressParam,
    val billingAddress: AddressParam,
    val checkoutOrderId: String,
)
