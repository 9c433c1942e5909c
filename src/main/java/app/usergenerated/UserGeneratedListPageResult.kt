package app.usergenerated

/**
 * A page is loading, succeeds with items and an optional next page, comes back empty, or fails.
 */
sealed class UserGeneratedListPageResult {
    object Loading : UserGeneratedListPageResult()

    /**
     * Success state
     *
     * @property items loaded items
     * @property nextPage next page to load, if any
     */
    data class Success(
        val items: List<UserGeneratedListResult>,
        val nextPage: Int?
    ) : UserGeneratedListPageResult()

    object Empty : UserGeneratedListPageResult()
    object Failure : UserGeneratedListPageResult()
}
