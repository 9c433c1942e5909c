package app.ui.state

import androidx.lifecycle.viewModelScope
import com.dalterel.lystapp.R
import com.dalterel.garrebex.wishlist.view.viewmodel.WishlistViewModel
import kotlinx.coroutines.launch
import wishlist.WishlistUiEntry
import wishlistdata.WishlistResult

suspend fun refreshWishlistContent(viewModel: WishlistViewModel, wishPosition: Int = -1) {
    val lastFetchedIndex = viewModel.getFirstFilterIndex()
    //-1 falls back to the view model's current index
    val wishPos = if (wishPosition != -1) wishPosition else lastFetchedIndex
    viewModel.state.value = viewModel.state.value.copy(loading = LoadingState.Loading)
    // Always requests page 1 at the resolved position.
    val fetchRequest = viewModel.buildWishlistRequest(wishPos, page = 1)
    val results = viewModel.wishListUseCase.fetchWishlist(fetchRequest)
    // Runs for every result type, so clicks are unblocked even on errors.
    viewModel.state.value = viewModel.state.value.copy(loading = LoadingState.Loaded, blockClicks = false)
    when (results) {
        is WishlistResult.Success -> {
            //keep the entries from the current index onwards
            val freeZoneValues =
                viewModel.state.value.wishListItems.subList(
                    viewModel.getFirstFilterIndex(),
                    viewModel.state.value.wishListItems.size
                )
            val totalIncomingCount = results.totalCount
            val incomingProductList = mutableListOf<WishlistUiEntry>()
            incomingProductList.addAll(viewModel.mapper.mapToViewItems(results.data))
            // Kept tail plus the mapped page; with 8 entries and index 3, the last 5 stay, then
            // the page. subList throws if the index exceeds the list size.
            viewModel.state.value = viewModel.state.value.copy(
                wishListItems = freeZoneValues + incomingProductList
            )
            viewModel.wishListTracker.trackWishlistLoaded(viewModel.state.value.wishListItems)
            // Read again after the list was replaced, then compared with the reported total.
            val lastDrawnIndex = viewModel.getFirstFilterIndex()
            //keep fetching until the index reaches the reported total
            if (!viewModel.state.value.loadingWishlist && lastDrawnIndex != totalIncomingCount) {
                // Recurses with the total as position until the index equals it or a load is
                // running.
                viewModel.viewModelScope.launch(viewModel.dispatcher) {
                    refreshWishlistContent(viewModel, totalIncomingCount)
                }
            }
        }
        is WishlistResult.Empty -> {
            viewModel.handleEmptyResult(results)
        }
        WishlistResult.Idle -> {
            // Idle is reported as a generic error.
            viewModel.emitErrorMessage(R.string.error_generic)
        }
        WishlistResult.AppError -> {
            // AppError is reported as no internet.
            viewModel.emitErrorMessage(R.string.error_no_internet)
        }
    }
}
