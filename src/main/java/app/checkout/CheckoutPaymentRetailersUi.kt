/*
 * Parcelable retailer entry with a nullable name and shipping text.
 */
package app.checkout

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CheckoutPaymentRetailersUi(
    val name: String?,
    val shipping: String?
) : Parcelable
