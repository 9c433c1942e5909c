/*
 * Navigates back, rewinds paging to page 1 and calls loadProducts(true) after a sort change.
 */
package app.feed4

import app.navigation.Action
import com.dalterel.core_feeds.view.FeedViewModel

suspend fun FeedViewModel.SortingSelectedCoroutine() {
    actions.emit(Action.Back)
    state.value = state.value.copy(nextPage = 1)
    loadProducts(true)
}
