/*
 * Sets the feed state to Signal.Loading with every list emptied, quick filters cleared and the
 * remaining fields null or 1; it starts no loading itself.
 */
package app.feed4

import app.feed.listeners.QuickFilterItems
import app.navigation.Signal
import com.dalterel.core_feeds.view.FeedViewModel

fun FeedViewModel.ResetFeedCoroutine() {
    var feedState = state.value.copy(Signal.Loading, null, emptyList(), emptyList(), QuickFilterItems(emptyList(), null, null), null, emptyList(), 1, null)
    state.value = feedState
}
