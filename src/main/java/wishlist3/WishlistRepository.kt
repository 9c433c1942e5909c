/*
 * Suspendable wishlist contract: fetch a wishlist page for a request, or related products by page
 * number.
 */
package wishlist3

import wishlist2.WishlistRequest
import wishlist2.WishlistResult

interface WishlistRepository {
    suspend fun getWishlist(
        request: WishlistRequest
    ): WishlistResult

    suspend fun getWishlistRelatedProducts(
        page: Int
    ): WishlistResult
}
