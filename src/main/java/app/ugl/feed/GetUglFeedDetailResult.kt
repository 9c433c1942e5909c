/*
 * Three outcomes of fetching a feed page: mapped feed data, still loading, or failure.
 */
package app.ugl.feed

sealed class GetUglFeedDetailResult {
    data class Success(val feed: UglFeedDetailResult) : GetUglFeedDetailResult()
    object Loading : GetUglFeedDetailResult()
    object Error : GetUglFeedDetailResult()
}
