/*
 * Outcomes of fetching a related-products page, with the same shape as GetUglFeedDetailResult but
 * kept as a separate type.
 */
package app.ugl.feed

sealed class GetUglRelatedProductsFeedDetailResult {
    data class Success(val feed: UglFeedDetailResult) : GetUglRelatedProductsFeedDetailResult()
    object Loading : GetUglRelatedProductsFeedDetailResult()
    object Error : GetUglRelatedProductsFeedDetailResult()
}
