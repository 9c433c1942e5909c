package app.ui.state

import com.dalterel.garrebex.wishlist.view.viewmodel.WishlistViewModel
import filterext.toAdvancedFilters
import filterext.toggleQuickFilter
import quickfilter.QuickFilterItem.QuickFilter

suspend fun onQuickFilterClicked(viewModel: WishlistViewModel, filterModel: QuickFilter) {
    viewModel.wishListTracker.trackQuickFilterClick(filterModel.value)

    // Deactivating drops every filter with this value; activating appends it as an advanced
    // filter.
    val advRemoved = if (filterModel.active) {
        viewModel.state.value.filters.filter { it.value != filterModel.value }
    } else {
        viewModel.state.value.filters +
                listOf(filterModel).toAdvancedFilters()
    }
    val quickFilterUpdated = viewModel.state.value.quickFilterItems.let { listModel ->
        listModel.copy(items = listModel.items.toggleQuickFilter(filterModel))
    }

    viewModel.state.value = viewModel.state.value.copy(
        quickFilterItems = quickFilterUpdated,
        filters = advRemoved
    )
    // Set after the new filters are written to state.
    viewModel.updateButtonState(LoadingState.Loading)
}
