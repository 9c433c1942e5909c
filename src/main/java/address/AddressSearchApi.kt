package address

/**
 * The API for fetching addresses.
 */
interface AddressSearchApi {
    /**
     * Performs the search for the given query.
     */
    suspend fun search(query: String): AddressResult

    /**
     * Represents the result of the search.
     */
    sealed class AddressResult {
        /**
         * The search was successful, but no results were found.
         */
        object NotFound : AddressResult()

        /**
         * The search was successful and at least one address was found.
         */
        data class Success(
            val addressLine1: String,
            val addressLine2: String,
            val city: String,
            val region: String,
            val zipCode: String,
            val countryCode: String
        ) : AddressResult()

        /**
         * The search failed.
         */
        object Error : AddressResult()
    }
}
