/*
 * Feed load state: Loading, Error, or Success carrying the decoded feed.
 */
package app.ugl

sealed class UglFeedResult {
    object Loading : UglFeedResult()
    object Error : UglFeedResult()
    data class Success(val feed: UglFeedDetailResponse) : UglFeedResult()
}
