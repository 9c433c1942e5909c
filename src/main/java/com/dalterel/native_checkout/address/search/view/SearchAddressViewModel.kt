/*
 * Drives an address search screen. Callers push a query or a container id into searchInputFlow,
 * and a collector started in init runs the matching use case on the injected dispatcher. Results
 * update a State that holds a loading flag and the list of selections, while failures become
 * ShowError effects on a shared flow. selectAddress fetches the details for one id and emits a
 * Close effect carrying the chosen address.
 */
package com.dalterel.native_checkout.address.search.view

import addresssearch.SearchSelection
import address.AddressSearchApi
import address.FindAddressByContainerIdUseCase
import address.FindAddressByQueryUseCase
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.util2.StringResolver
import com.dalterel.lystapp.R
import mapping.AddressMapper
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

class SearchAddressViewModel(
    val dispatcher: CoroutineDispatcher,
    private val strings: StringResolver,
    private val findAddressByQueryUseCase: FindAddressByQueryUseCase,
    private val findAddressByContainerIdUseCase: FindAddressByContainerIdUseCase,
    private val addressMapper: AddressMapper,
    private val retrieveAddressUseCase: AddressSearchApi,
) : ViewModel() {
    /**
     * Before any search, the list holds only the manual-entry option, so the user can always enter
     * an address by hand.
     */
    private val stateFlow = MutableStateFlow(
        State(
            isLoading = false,
            addresses = listOf(SearchSelection.EnterManually)
        )
    )

    /**
     * With no replay or buffer, an effect emitted while nothing collects is dropped, and emit
     * suspends until every active collector has received it.
     */
    val eventFlow = MutableSharedFlow<SearchEffect>()

    val state = stateFlow
    val events = eventFlow

    /**
     * Being a StateFlow, an input equal to the current one is not re-emitted, so the same query
     * sent twice in a row runs only once.
     */
    val searchInputFlow = MutableStateFlow<SearchInput?>(null)

    init {
        // Runs the matching search for every new search input.
        viewModelScope.launch(dispatcher) {
            // Inputs are handled one at a time, and StateFlow conflation means inputs sent during
            // a running search are skipped except the latest.
            searchInputFlow.filterNotNull().collect { input ->
                when (input) {
                    is SearchInput.Query -> searchByQuery(input)
                    is SearchInput.ContainerId -> searchByContainerId(input)
                }
            }
        }
    }

      /**
       * Clears the loading flag before branching, so every outcome leaves isLoading false; result
       * types not listed fall into the empty else branch.
       */
      suspend fun selectAddress(selectId: String) {
        stateFlow.value = stateFlow.value.copy(isLoading = true)
        val result = retrieveAddressUseCase.search(selectId)
        stateFlow.value = stateFlow.value.copy(isLoading = false)
        when (result) {
            is AddressSearchApi.AddressResult.Error -> eventFlow.emit(SearchEffect.ShowError(strings.getString(R.string.error_no_internet)))
            is AddressSearchApi.AddressResult.NotFound -> eventFlow.emit(SearchEffect.ShowError(strings.getString(R.string.error_generic)))
            is AddressSearchApi.AddressResult.Success -> {
                // Copies the six result fields, in order, into the value handed back through
                // Close.
                val addressSelected =
                    SearchAddressResult.AddressSelected(
                        result.addressLine1,
                        result.addressLine2,
                        result.city,
                        result.region,
                        result.zipCode,
                        result.countryCode
                    )
                eventFlow.emit(SearchEffect.Close(addressSelected))
            }
            else -> {}
        }
    }

    private suspend fun searchByQuery(searchInput: SearchInput.Query) {
        stateFlow.value = stateFlow.value.copy(isLoading = true)
        val result = findAddressByQueryUseCase(searchInput.value)
        // Loading ends before the result is inspected, so each branch below leaves isLoading
        // false.
        stateFlow.value = stateFlow.value.copy(isLoading = false)
        when (result) {
            is FindAddressByQueryUseCase.SearchResult.Empty -> {
                // An empty result discards earlier matches and falls back to the manual-entry-only
                // list.
                stateFlow.value =
                    stateFlow.value.copy(addresses = listOf(SearchSelection.EnterManually))
            }
            is FindAddressByQueryUseCase.SearchResult.Error -> {
                // Error and NotFound leave the previous address list in place and only emit a
                // message.
                eventFlow.emit(SearchEffect.ShowError(strings.getString(R.string.error_generic)))
            }
            is FindAddressByQueryUseCase.SearchResult.NotFound -> {
                eventFlow.emit(SearchEffect.ShowError(strings.getString(R.string.error_no_internet)))
            }
            is FindAddressByQueryUseCase.SearchResult.Success -> {
                // On success, the list is replaced wholesale by the mapper's output.
                stateFlow.value =
                    stateFlow.value.copy(addresses = addressMapper.mapAddresses(result.addresses))
            }
        }
    }

    /**
     * Follows the same loading and branching steps as searchByQuery, using the container-id use
     * case instead.
     */
    private suspend fun searchByContainerId(searchInput: SearchInput.ContainerId) {
        stateFlow.value = stateFlow.value.copy(isLoading = true)
        val result = findAddressByContainerIdUseCase(searchInput.value)
        stateFlow.value = stateFlow.value.copy(isLoading = false)
        when (result) {
            is FindAddressByContainerIdUseCase.SearchResult.Empty -> {
                stateFlow.value =
                    stateFlow.value.copy(addresses = listOf(SearchSelection.EnterManually))
            }
            is FindAddressByContainerIdUseCase.SearchResult.Error -> {
                eventFlow.emit(SearchEffect.ShowError(strings.getString(R.string.error_generic)))
            }
            is FindAddressByContainerIdUseCase.SearchResult.NotFound -> {
                eventFlow.emit(SearchEffect.ShowError(strings.getString(R.string.error_no_internet)))
            }
            is FindAddressByContainerIdUseCase.SearchResult.Success -> {
                stateFlow.value =
                    stateFlow.value.copy(addresses = addressMapper.mapAddresses(result.addresses))
            }
        }
    }

    /**
     * Immutable snapshot; every update goes through copy, so unchanged fields carry over.
     */
    data class State(
        val isLoading: Boolean,
        val addresses: List<SearchSelection>
    )

    /**
     * One-shot effects for the screen: Close ends the search with an address, and ShowError shows
     * a resolved message.
     */
    sealed class SearchEffect {
        data class Close(val result: SearchAddressResult) : SearchEffect()
        data class ShowError(val message: String) : SearchEffect()
    }

    /**
     * Selects which use case the collector in init runs on the given value.
     */
    sealed class SearchInput {
        data class Query(val value: String) : SearchInput()
        data class ContainerId(val value: String) : SearchInput()
    }
}
