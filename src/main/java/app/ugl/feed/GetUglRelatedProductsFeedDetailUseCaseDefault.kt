/*
 * Fetches a page of related products from UglApi and maps each repository state onto
 * GetUglRelatedProductsFeedDetailResult. It follows the same steps as the feed detail fetch but
 * calls getUglFeedRelatedProducts instead.
 */
package app.ugl.feed

import app.support.mapPayload
import app.ugl.FeedRelatedProductsResult
import app.ugl.UglApi

class GetUglRelatedProductsFeedDetailUseCaseDefault(
    private val repository: UglApi
) : GetUglRelatedProductsFeedDetailUseCase {

    override suspend operator fun invoke(
        feedSlug: String,
        feedType: String,
        feedId: String,
        page: Int
    ): GetUglRelatedProductsFeedDetailResult {
        // All four arguments pass through unchanged, and the result is returned directly, so
        // nothing is kept between calls.
        return when (val result = repository.getUglFeedRelatedProducts(feedSlug, feedType, feedId, page)) {
            FeedRelatedProductsResult.Loading -> GetUglRelatedProductsFeedDetailResult.Loading
            FeedRelatedProductsResult.Error -> GetUglRelatedProductsFeedDetailResult.Error
            is FeedRelatedProductsResult.Success -> GetUglRelatedProductsFeedDetailResult.Success(feed = result.feed.mapPayload())
        }
    }
}
