/*
 * Chooses the next page loader from the current loadingWishlist flag and whether a nextPage number
 * exists.
 */
package app.ui.state

import com.dalterel.garrebex.wishlist.view.viewmodel.WishlistViewModel

class LoadMoreContentLambda(private val viewModel: WishlistViewModel) {
    suspend operator fun invoke() {

        val nextPage = viewModel.uiState.value.nextPage
        val loadingWishlist = viewModel.uiState.value.loadingWishlist
        if (loadingWishlist && nextPage != null) {
            viewModel.loadSortedPage(nextPage)
        } else if (loadingWishlist) {
            // No further wishlist page is available
            viewModel.loadFirstRelatedProductsPage()
        } else if (nextPage != null) {
            // Reached only when loadingWishlist is false; if nextPage is also null, nothing is
            // loaded.
            viewModel.loadWishlistPage(nextPage)
        }
    }
}
