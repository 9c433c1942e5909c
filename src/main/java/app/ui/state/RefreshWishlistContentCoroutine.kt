package app.ui.state

import androidx.lifecycle.viewModelScope
import com.dalterel.lystapp.R
import com.dalterel.garrebex.wishlist.view.viewmodel.WishlistViewModel
import kotlinx.coroutines.launch
import wishlist.WishlistUiEntry
import app.support.checks.CommonUtils
import app.support.checks.mapToViewItems
import app.wishlist5.FilteredResult as WishlistResult

suspend fun refreshWishlistContent(viewModel: WishlistViewModel, wishPosition: Int = -1) {
    val lastFetchedIndex = viewModel.getFirstFilterIndex()
    //-1 falls back to the view model's current index
    val wishPos = if (wishPosition != -1) wishPosition else lastFetchedIndex
    viewModel._uiState.value = viewModel._uiState.value.copy(loading = ButtonState.Disabled)
    // Always requests page 1 at the resolved position.
    val fetchRequest = viewModel.buildWishlistRequest(wishPos, page = 1)
    val results = viewModel.getWishListUseCase.fetchWishlist(fetchRequest)
    // Runs for every result type, so clicks are unblocked even on errors.
    viewModel._uiState.value = viewModel._uiState.value.copy(loading = ButtonState.Loading, blockClicks = false)
    when (results) {
        is WishlistResult.Success -> {
            //keep the entries from the current index onwards
            val freeZoneValues =
                viewModel._uiState.value.products.subList(
                    viewModel.getFirstFilterIndex(),
                    viewModel._uiState.value.products.size
                )
            val totalIncomingCount = results.productCount
            val incomingProductList = mutableListOf<WishlistUiEntry>()
            incomingProductList.addAll(CommonUtils.mapToViewItems(results.items))
            // The mapped page, then the kept tail; with 8 entries and index 3, the page comes
            // first, then the last 5. subList throws if the index exceeds the list size.
            viewModel._uiState.value = viewModel._uiState.value.copy(
                products = incomingProductList + freeZoneValues
            )
            viewModel.wishListTracker.reportProductCounts(viewModel._uiState.value.products)
            // Read again after the list was replaced, then compared with the reported total.
            val lastDrawnIndex = viewModel.getFirstFilterIndex()
            //keep fetching until the index reaches the reported total
            if (!viewModel._uiState.value.loadingWishlist && lastDrawnIndex != totalIncomingCount) {
                // Recurses with the total as position until the index equals it or a load is
                // running.
                viewModel.viewModelScope.launch(viewModel.scope) {
                    refreshWishlistContent(viewModel, totalIncomingCount)
                }
            }
        }
        is WishlistResult.Empty -> {
            viewModel.showCorrectEmptyState(results)
        }
        WishlistResult.Idle -> {
            // Idle is reported as a generic error.
            viewModel.emitErrorMessage(R.string.error_generic)
        }
        WishlistResult.Failed -> {
            // AppError is reported as no internet.
            viewModel.emitErrorMessage(R.string.error_no_internet)
        }
    }
}
