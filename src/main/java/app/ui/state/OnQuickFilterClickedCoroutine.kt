/*
 * Toggles a quick filter: an active filter is removed from activeFilters by value, and an inactive
 * one is converted and appended. The rail selection is toggled too, and both changes go into one
 * state update before the first page reloads.
 */
package app.ui.state

import com.dalterel.garrebex.wishlist.view.viewmodel.WishlistViewModel
import app.feed.listeners.FeedPillUI.QuickFilter
import app.feed.listeners.toFilterResponse
import app.feed.listeners.toggleSelection
import app.filters2.toFilterModel

suspend fun onQuickFilterClicked(viewModel: WishlistViewModel, filterModel: QuickFilter) {
    viewModel.wishListTracker.onLabelEdited(filterModel.value)

    // Removal drops every active filter with the same value, so duplicates go together.
    val advRemoved = if (filterModel.active) {
        viewModel._uiState.value.activeFilters.filter { it.value != filterModel.value }
    } else {
        viewModel._uiState.value.activeFilters +
                listOf(filterModel.toFilterResponse().toFilterModel())
    }
    val quickFilterUpdated = viewModel._uiState.value.quickFilterItems.let { listModel ->
        listModel.copy(railItems = listModel.railItems.toggleSelection(filterModel))
    }

    viewModel._uiState.value = viewModel._uiState.value.copy(
        quickFilterItems = quickFilterUpdated,
        activeFilters = advRemoved
    )
    viewModel.loadFirstWishlistPage(ButtonState.Disabled)
}
