/*
 * Holds a completed checkout's payment details; every field except success may be null.
 */
package checkout3

data class CheckoutPayment(
    val orderId: String?,
    val klarnaOrderId: String?,
    val success: Boolean,
    val customerEmail: String?,
    val thankYouFrameUrl: String?,
    val retailers: List<CheckoutPaymentRetailer>?,
    val shippingDetails: List<String>?
)
