/*
 * Single entry point that turns a FeedRequestInfo into a ProductListResult.
 */
package app.feed2

import app.shop.response.ProductListResult

interface FeedRepository {

    suspend fun fetchFeed(requestInfo: FeedRequestInfo): ProductListResult

}
