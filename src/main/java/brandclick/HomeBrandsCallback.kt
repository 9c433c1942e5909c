package brandclick

import app.feed3.FeedItem

/**
 * Called with the brand row the user tapped on the search landing.
 */
typealias HomeBrandsCallback = (FeedItem.BrandsItem.BrandItem) -> Unit
