/*
 * Turns the repository's full suggestion list into a SearchResult for query lookups, in the same
 * way as the container-id use case. A non-empty success gives converted addresses, Loading gives
 * NotFound and Failure gives Error.
 */
package address

import app.address.AddressSearch
import app.util.toUiModel
import address.FindAddressByQueryUseCase.SearchResult

/**
 * The default implementation of [FindAddressByQueryUseCase].
 */
class FindAddressByQueryUseCaseDefault(
    private val repository: AddressSearch
) : FindAddressByQueryUseCase {

    override suspend fun invoke(query: String): SearchResult {
        return when (val result = repository.getSuggestions()) {
            is AddressSearch.AddressResult.Success -> {
                // Only a non-empty list yields Success; zero found addresses yield Empty.
                if (result.foundAddresses.isEmpty()) {
                    FindAddressByQueryUseCase.SearchResult.Empty
                } else {
                    FindAddressByQueryUseCase.SearchResult.Success(
                        addresses = result.foundAddresses.map { it.toUiModel() }
                    )
                }
            }
            AddressSearch.AddressResult.Loading -> FindAddressByQueryUseCase.SearchResult.NotFound
            AddressSearch.AddressResult.Failure -> FindAddressByQueryUseCase.SearchResult.Error
        }
    }
}
