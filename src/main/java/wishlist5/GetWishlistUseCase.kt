/*
 * Loads a wishlist page described by a WishlistQuery.
 */
package wishlist5

import app.wishlist5.FilteredResult
import app.wishlist5.WishlistQuery

interface GetWishlistUseCase {
    suspend fun fetchWishlist(query: WishlistQuery): FilteredResult
}
