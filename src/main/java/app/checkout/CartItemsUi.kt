/*
 * Holds one cart item's display fields as strings; @Parcelize generates the Parcelable code so it
 * can be passed in a Bundle.
 */
package app.checkout

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CartItemsUi(
    val cartItemId: Int,
    val designerSlug: String,
    val designerName: String,
    val title: String,
    val previousPrice: String,
    val displayPrice: String,
    val size: String,
    val image: String
) : Parcelable
