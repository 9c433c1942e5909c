/*
 * Domain mirror of CheckoutApiPayment with the same nullability, using domain retailer entries
 * instead of the API ones.
 */
package checkout4

data class CheckoutPaymentDomainResponse(
    val orderId: String?,
    val klarnaOrderId: String?,
    val success: Boolean,
    val customerEmail: String?,
    val thankYouFrameUrl: String?,
    val retailers: List<CheckoutPaymentRetailersDomainResponse>?,
    val shippingDetails: List<String>?
)
