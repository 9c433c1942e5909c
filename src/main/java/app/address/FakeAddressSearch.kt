/*
 * Implements the address search contract with constant data. Each call builds a new result from
 * literals, with no shared state and no required call order. Both suggestion lists hold four
 * single entries, id1 to id4, and end with one grouping entry that keeps its default text and id.
 * The truncated variant differs only by a prefix on each single entry's text.
 */
package app.address

import common.AddressSearchDependency

/** Returns fixed sample data instead of querying [searchAddressApi]. */
class FakeAddressSearch(
    private val searchAddressApi: SearchAddressApi,
    dependency: AddressSearchDependency,
) : AddressSearch {

    /**
     * Uses the same four ids as getSuggestions, so an entry picked from either list maps to the
     * same id. Only the texts gain the extra prefix.
     */
    override fun getTruncatedSuggestions(): AddressSearch.AddressResult.Success = AddressSearch.AddressResult.Success(
        listOf(
            AddressSuggestion.Single(
                text = "Container Item 15, Example Court, 1 Sample Road, Testto...",
                id = "id1"
            ),
            AddressSuggestion.Single(
                text = "Container Item 15 Example Road, Sampletown, ZZ1 1AA",
                id = "id2"
            ),
            AddressSuggestion.Single(
                text = "Container Item 15 Sample Avenue, Exampleby, Testingto...",
                id = "id3"
            ),
            AddressSuggestion.Single(
                text = "Container Item 15 Sample Avenue, Demoton, ZZ2 2AA",
                id = "id4"
            ),
            AddressSuggestion.Container(),
        )
    )

    /**
     * Every field comes from the defaults of AddressDetails.Success.
     */
    override fun getSampleAddress(): AddressSearch.AddressDetails.Success = AddressSearch.AddressDetails.Success()

    override fun getSuggestions(): AddressSearch.AddressResult.Success = AddressSearch.AddressResult.Success(
        listOf(
            AddressSuggestion.Single(
                text = "15, Example Court, 1 Sample Road, Testto...",
                id = "id1"
            ),
            AddressSuggestion.Single(
                text = "15 Example Road, Sampletown, ZZ1 1AA",
                id = "id2"
            ),
            AddressSuggestion.Single(
                text = "15 Sample Avenue, Exampleby, Testingto...",
                id = "id3"
            ),
            AddressSuggestion.Single(
                text = "15 Sample Avenue, Demoton, ZZ2 2AA",
                id = "id4"
            ),
            AddressSuggestion.Container(),
        )
    )
}
