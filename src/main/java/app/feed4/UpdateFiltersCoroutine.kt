/*
 * Replaces the active filters, restarts paging at page 1, navigates back and reloads products with
 * loadProducts(true).
 */
package app.feed4

import app.filters2.AdvancedFilters
import app.navigation.Action
import com.dalterel.core_feeds.view.FeedViewModel

suspend fun FeedViewModel.UpdateFiltersCoroutine(filters: List<AdvancedFilters>) {
    state.value = state.value.copy(activeFilters = filters, nextPage = 1)
    actions.emit(Action.Back)
    loadProducts(true)
}
