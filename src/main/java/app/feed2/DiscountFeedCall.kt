/*
 * Holds one discount-feed request's feed type, discount value and body params; invoking it posts
 * them through the repository's feedApi.
 */
package app.feed2

import retrofit2.Response

internal class DiscountFeedCall internal constructor(
    private val repository: FeedRepositoryDefault,
    private val feedType: String,
    private val discountValue: String,
    private val params: Map<String, Any>
) {

    suspend operator fun invoke(): Response<FeedApiResponse2> {
        return repository.feedApi.getDiscountFeed(feedType, discountValue, params)
    }
}
