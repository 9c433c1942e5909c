/*
 * Holds one retailer's name and shipping text, both possibly null.
 */
package checkout3

data class CheckoutPaymentRetailer(
    val name: String?,
    val shipping: String?
) {
    override fun toString(): String = "CheckoutPaymentRetailersResult(name=$name, shipping=$shipping)"
}
