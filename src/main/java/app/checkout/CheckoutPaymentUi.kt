/*
 * Parcelable payment outcome: a success flag plus nullable order ids, customer email, thank-you
 * frame URL, retailers and shipping lines.
 */
package app.checkout

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CheckoutPaymentUi(
    val orderId: String?,
    val klarnaOrderId: String?,
    val success: Boolean,
    val customerEmail: String?,
    val thankYouFrameUrl: String?,
    val retailers: List<CheckoutPaymentRetailersUi>?,
    val shippingDetails: List<String>?
) : Parcelable
