/*
 * Wishlist paging data: the next page number, which may be null, and the total count.
 */
package app.wishlist

import com.google.gson.annotations.SerializedName

data class WishlistMetaJson(
    @SerializedName("next_page") val nextPage: Int?,
    @SerializedName("total") val count: Int
)
