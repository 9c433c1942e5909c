/*
 * Turns the repository's truncated suggestions into a SearchResult for container lookups. A
 * success with addresses becomes Success, with each found address converted by toUiModel. Loading
 * becomes NotFound and Failure becomes Error.
 */
package address

import app.address.AddressSearch
import app.util.toUiModel
import address.FindAddressByContainerIdUseCase.SearchResult
import address.FindAddressByContainerIdUseCase.SearchResult.Success

/**
 * The default implementation of [FindAddressByContainerIdUseCase].
 */
class FindAddressByContainerIdUseCaseDefault(
    private val repository: AddressSearch
) : FindAddressByContainerIdUseCase {

    override suspend operator fun invoke(containerId: String): SearchResult {
        return when (val result = repository.getTruncatedSuggestions()) {
            is AddressSearch.AddressResult.Success -> {
                // An empty success is reported as Empty, so callers never receive a Success with
                // an empty list.
                if (result.foundAddresses.isEmpty()) {
                    FindAddressByContainerIdUseCase.SearchResult.Empty
                } else {
                    Success(
                        addresses = result.foundAddresses.map { it.toUiModel() }
                    )
                }
            }
            AddressSearch.AddressResult.Loading -> FindAddressByContainerIdUseCase.SearchResult.NotFound
            AddressSearch.AddressResult.Failure -> FindAddressByContainerIdUseCase.SearchResult.Error
        }
    }
}
