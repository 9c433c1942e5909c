package app.feed2

internal interface FeedRepository {

    /**
     * Failures are returned as a Reason inside Result.
     */
    suspend fun fetchFeed(requestInfo: FeedRequestInfo): Result<FeedResponseDomain, Reason>

}
