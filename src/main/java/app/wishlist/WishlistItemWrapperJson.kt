/*
 * Envelope that nests a saved product's card under product_card.
 */
package app.wishlist

import com.google.gson.annotations.SerializedName

data class WishlistItemWrapperJson(@SerializedName("product_card") val item: WishlistItemJson)
