/*
 * Contract for loading a feed's products, returned as a search result.
 */
package app.feeds

import app.feed2.FeedRequestInfo
import app.search.SearchResult

interface LoadFeedProductsUseCase {
    suspend fun loadProducts(feedRequestInfo: FeedRequestInfo): SearchResult
}
