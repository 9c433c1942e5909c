/*
 * Shipping price, description and delivery method as text, with a non-null free flag.
 */
package app.checkout

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CartShippingInfoUi(
    val price: String,
    val description: String,
    val deliveryMethod: String,
    val isFree: Boolean
) : Parcelable
