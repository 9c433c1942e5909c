package app.ui.state

import app.filters2.AdvancedFilters
import com.dalterel.garrebex.wishlist.view.viewmodel.WishlistViewModel

/**
 * Stores the new size filters in the UI state, going back to the first page,
 * and emits [UiEvent.ShowEmptyState].
 */
internal suspend fun WishlistViewModel.updateFiltersForSize(
    newFilters: java.util.ArrayList<AdvancedFilters>
) {
    // Page is reset in the same copy, so no emitted state pairs the new filters with the old page.
    _uiState.value = _uiState.value.copy(
        activeFilters = newFilters,
        nextPage = 1
    )
    _events.emit(UiEvent.ShowEmptyState)
}
