/*
 * Gson target for the payment status response; all fields except success are nullable, and the
 * thank-you URL is read from a differently named key.
 */
package checkout4

import com.google.gson.annotations.SerializedName as b_2

data class CheckoutApiPayment(
    @b_2("order_id")
    val orderId: String?,
    @b_2("klarna_order_id")
    val klarnaOrderId: String?,
    @b_2("success")
    val success: Boolean,
    @b_2("customer_email")
    val customerEmail: String?,
    @b_2("klarna_thankyou_url")
    val thankYouFrameUrl: String?,
    @b_2("retailers")
    val retailers: List<CheckoutApiPaymentRetailers>?,
    @b_2("shipping_details")
    val shippingDetails: List<String>?
)
