/*
 * Drops every active filter and resets nextPage to 1, then emits Back and calls
 * loadProducts(true).
 */
package app.feed4

import app.navigation.Action
import com.dalterel.core_feeds.view.FeedViewModel

suspend fun FeedViewModel.ClearFiltersCoroutine() {
    state.value = state.value.copy(activeFilters = emptyList(), nextPage = 1)
    actions.emit(Action.Back)
    loadProducts(true)
}
