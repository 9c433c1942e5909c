/*
 * Makes the same state change and back navigation as UpdateFiltersCoroutine but never calls
 * loadProducts, so no reload starts here.
 */
package app.feed4

import app.filters2.AdvancedFilters
import app.navigation.Action
import com.dalterel.core_feeds.view.FeedViewModel

suspend fun FeedViewModel.UpdateFiltersForSizeCoroutine(filters: List<AdvancedFilters>) {
    state.value = state.value.copy(activeFilters = filters, nextPage = 1)
    actions.emit(Action.Back)
}
