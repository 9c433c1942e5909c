/*
 * Fetches products related to a product id as a PagedResult.
 */
package wishlist5

import app.wishlist5.PagedResult

interface GetWishlistRelatedProductsUseCase {
    suspend fun fetchRelatedProducts(productId: Int): PagedResult
}
