package headerclick

import app.feed3.FeedItem

/**
 * Called with the header whose call to action the user tapped on the search landing.
 */
typealias HomeHeaderCallback = (FeedItem.Header) -> Unit
