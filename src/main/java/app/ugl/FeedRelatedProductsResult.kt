package app.ugl

/**
 * Same shape as UglFeedResult, for the related-products page of a list: only Success holds the
 * feed.
 */
sealed class FeedRelatedProductsResult {
    object Loading : FeedRelatedProductsResult()
    object Error : FeedRelatedProductsResult()
    data class Success(val feed: UglFeedDetailResponse) : FeedRelatedProductsResult()
}
