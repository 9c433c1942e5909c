package app.wishlist

import xc.SerializedName

/**
 * Related-products items nest each card under "product_card"; this unwraps one.
 */
data class WishlistItemWrapperJson(@SerializedName("product_card") val item: WishlistItemJson)
