/*
 * Adapts the repository's sample-address lookup to the AddressSearchApi result types, so callers
 * of search always get an AddressResult. Each repository outcome maps to exactly one result case,
 * and the six address fields are copied across one to one.
 */
package address

import app.address.AddressSearch

class AddressRetriever(
    private val repository: AddressSearch,
) : AddressSearchApi {
    override suspend fun search(query: String): AddressSearchApi.AddressResult {
        // The query is not used; the repository's sample address is mapped to the result.
        return when (val sampleAddressResult = repository.getSampleAddress()) {
            // An Empty repository answer is reported as Error, not as NotFound.
            AddressSearch.AddressDetails.Empty -> AddressSearchApi.AddressResult.Error
            AddressSearch.AddressDetails.Unavailable -> AddressSearchApi.AddressResult.NotFound
            is AddressSearch.AddressDetails.Success ->
                AddressSearchApi.AddressResult.Success(
                    addressLine1 = sampleAddressResult.addressLine1,
                    addressLine2 = sampleAddressResult.addressLine2,
                    city = sampleAddressResult.city,
                    region = sampleAddressResult.region,
                    zipCode = sampleAddressResult.zipCode,
                    countryCode = sampleAddressResult.countryCode
                )
        }
    }
}
