/*
 * Groups the cart screen data; totals arrive as preformatted strings, and returns may be null.
 */
package checkout4

data class CartScreenDataDomain(
    val cartItems: List<CartItemsDomain>,
    val shippingInfo: CartShippingInfoDomain,
    val retailer: CartRetailerDomain,
    val returns: CartReturnsDomain?,
    val itemTotals: String,
    val estimatedShipping: String,
    val totalPrice: String
)
