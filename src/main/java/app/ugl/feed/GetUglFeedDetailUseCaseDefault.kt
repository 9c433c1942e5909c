/*
 * Fetches one feed page from UglApi and translates the repository's result into
 * GetUglFeedDetailResult, one branch per repository state.
 */
package app.ugl.feed

import app.support.mapPayload
import app.ugl.UglApi
import app.ugl.UglFeedResult

/**
 * Exposed through FetchUglPageUseCase, so callers use fetchPage rather than an invoke operator.
 */
class GetUglFeedDetailUseCaseDefault(private val repository: UglApi) : FetchUglPageUseCase {

    override suspend fun fetchPage(
        feedSlug: String,
        feedType: String,
        feedId: String,
        page: Int
    ): GetUglFeedDetailResult {
        // Used as the return expression, so the when must cover every UglFeedResult case. Only
        // Success carries a payload, which mapPayload converts.
        return when (val result = repository.getUglFeed(feedSlug, feedType, feedId, page)) {
            UglFeedResult.Loading -> GetUglFeedDetailResult.Loading
            UglFeedResult.Error -> GetUglFeedDetailResult.Error
            is UglFeedResult.Success -> GetUglFeedDetailResult.Success(feed = result.feed.mapPayload())
        }
    }
}
