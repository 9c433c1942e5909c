package app.ugl.feed

/**
 * A use case contract for fetching a Ugl page
 */
interface FetchUglPageUseCase {
    /**
     * Returns one page of the feed identified by domain, type and id.
     */
    suspend fun fetchPage(
        domain: String,
        type: String,
        id: String,
        page: Int
    ): GetUglFeedDetailResult
}
