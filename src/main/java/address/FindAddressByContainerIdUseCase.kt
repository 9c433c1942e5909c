package address

/**
 * Use case for determining suggested addresses, based on the current container ID.
 */
interface FindAddressByContainerIdUseCase {
    /**
     * Get address suggestions for the given container id.
     */
    suspend operator fun invoke(containerId: String): SearchResult

    /**
     * Describes the result of attempting to get address suggestions.
     */
    sealed class SearchResult {
        /**
         * Describes successful retrieval of suggested addresses.
         */
        data class Success(val addresses: List<SearchItem>) : SearchResult()

        /**
         * Describes when addresses were not found.
         */
        object NotFound : SearchResult()

        /**
         * Describes when a general error occurred when searching for suggested addresses.
         */
        object Error : SearchResult()

        /**
         * The address suggestions was empty.
         */
        object Empty : SearchResult()
    }
}
