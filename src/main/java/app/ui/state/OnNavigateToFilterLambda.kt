/*
 * Emits an event to open either the category filter or the size filter, based on the sort key. The
 * event carries the current active filters and the Unfiltered destination. Any other key emits
 * nothing.
 */
package app.ui.state

import app.brands.sort.SortKey
import app.filters3.Destination
import com.dalterel.garrebex.wishlist.view.viewmodel.WishlistViewModel

class OnNavigateToFilterLambda(
        private val viewModel: WishlistViewModel,
        private val filterType: SortKey,
        private val clearFilters: Boolean
) {
    suspend operator fun invoke() {
        val activeFilters = viewModel.uiState.value.activeFilters

        when (filterType) {
            // Only this branch uses clearFilters, passing it as fromSizeSelection. The size branch
            // below passes true whatever clearFilters is.
            SortKey.CATEGORY -> viewModel._events.emit(
                    UiEvent.OpenCategoryFilter(
                        Destination.Unfiltered,
                        activeFilters,
                            fromSizeSelection = clearFilters
                    )
            )
            SortKey.SIZE -> viewModel._events.emit(
                    UiEvent.OpenSizeFilter(
                        Destination.Unfiltered,
                        activeFilters,
                            fromSizeSelection = true
                    )
            )
            else -> Unit
        }
    }
}
