/*
 * Domain retailer entry; name and shipping may each be null.
 */
package checkout4

data class CheckoutPaymentRetailersDomainResponse(
    val name: String?,
    val shipping: String?
)
