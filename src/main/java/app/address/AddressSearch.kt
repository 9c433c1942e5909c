/*
 * Declares the address lookup contract and its result types. Suggestion lists can be loaded,
 * loading or failed, and one address's details can be present, unavailable or empty. The three
 * methods return only success variants, so callers need no branching on them.
 */
package app.address

interface AddressSearch {
    sealed class AddressResult {
        data class Success(val foundAddresses: List<AddressSuggestion>) : AddressResult()
        object Failure : AddressResult()
        object Loading : AddressResult()
    }

    sealed class AddressDetails {
        /**
         * Every field has a default, so the no-argument constructor yields a complete sample
         * address.
         */
        data class Success(
            val addressLine1: String = "Suite 100, Example House",
            val addressLine2: String = "1 Sample Street",
            val city: String = "Beverly Hills",
            val region: String = "California",
            val zipCode: String = "90210",
            val countryCode: String = "US"
        ) : AddressDetails()

        object Unavailable : AddressDetails()
        object Empty : AddressDetails()
    }

    fun getSampleAddress(): AddressDetails.Success

    fun getTruncatedSuggestions(): AddressResult.Success

    fun getSuggestions(): AddressResult.Success
}
