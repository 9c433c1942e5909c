/*
 * Carries a retailer's profile for display in the cart card. Only description may be null, and
 * @Parcelize makes it parcelable.
 */
package app.checkout

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CartRetailerUi(
    val name: String,
    val slug: String,
    val description: String?,
    val brandType: String,
    val following: Boolean,
    val followersCount: Int,
    val profileImage: String,
    val coverImage: String,
    val shareUrl: String
) : Parcelable
