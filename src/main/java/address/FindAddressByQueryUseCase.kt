package address

/**
 * Use case for determining list of suggested addresses and containers to choose from, based on a user-provided query.
 */
interface FindAddressByQueryUseCase {
    /**
     * Get address suggestions and containers for the given query.
     */
    suspend operator fun invoke(query: String): SearchResult

    /**
     * Describes the result of attempting to get address suggestions.
     */
    sealed class SearchResult {
        /**
         * Describes successful retrieval of suggested addresses and containers.
         */
        data class Success(val addresses: List<SearchItem>) : SearchResult()

        /**
         * Describes when addresses and containers were not found.
         */
        object NotFound : SearchResult()

        /**
         * Describes if a general error occurred when searching for suggested addresses and containers.
         */
        object Error : SearchResult()

        /**
         * The address suggestions and containers was empty.
         */
        object Empty : SearchResult()
    }
}
