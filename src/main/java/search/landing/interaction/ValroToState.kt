/*
 * Screen state for the search landing: the flattened feed items plus a loading flag.
 */
package search.landing.interaction

import app.feed3.FeedItem

data class ValroToState(
    val sections: List<FeedItem>,
    val isLoading: Boolean
)
