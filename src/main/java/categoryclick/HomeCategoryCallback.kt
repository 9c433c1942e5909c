package categoryclick

import app.feed3.FeedItem

/**
 * Called with the category row the user tapped on the search landing.
 */
typealias HomeCategoryCallback = (FeedItem.Category) -> Unit
