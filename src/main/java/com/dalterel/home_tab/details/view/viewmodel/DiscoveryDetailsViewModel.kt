package com.dalterel.home_tab.details.view.viewmodel

import analytics.RedesignAnalyticsTracker
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import product.DiscoveryState
import discovery.DiscoveryDetailsState
import app.heroimage.DiscoveryItem
import app.discovery.DiscoveryDetailsNavigator
import discoveryrepository.DiscoveryRepository
import discovery.usecase.GetDiscoveryDetailsUseCase
import discovery.usecase.GetDiscoveryRelatedProductsFeedUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import gallerix.PinToWishListUseCase
import productmapping.DiscoverProductMapper
import app.util2.StringResolver

class DiscoveryDetailsViewModel(
    private val dispatcher: CoroutineDispatcher,
    private val strings: StringResolver,
    private val getDiscoveryDetails: GetDiscoveryDetailsUseCase,
    private val getDiscoveryRelatedProductsFeedUseCase: GetDiscoveryRelatedProductsFeedUseCase,
    private val discoveryRepository: DiscoveryRepository,
    private val productMapper: DiscoverProductMapper,
    savedStateHandle: SavedStateHandle,
    private val pinToWishListUseCase: PinToWishListUseCase,
    private val analyticsTracker: RedesignAnalyticsTracker,
) : ViewModel() {

    /**
     * Navigation must store the arguments under "KEY_ARGS". If they are missing, construction
     * fails with a NullPointerException.
     */
    private val args =
        savedStateHandle.get<DiscoveryDetailsNavigator.DiscoveryDetailsArgs>("KEY_ARGS")!!

    /**
     * Starts on page 1 with loadingDiscoveryDetails true. Only a Success response clears the flag,
     * so an Empty result leaves it set.
     */
    private val _state = MutableStateFlow(
        DiscoveryDetailsState(
            isLoading = false,
            emptyScreen = false,
            discoveryItems = listOf(),
            page = 1,
            loadingDiscoveryDetails = true,
        )
    )
    val state: StateFlow<DiscoveryDetailsState> = _state

    private val _events = MutableSharedFlow<AddRemovePin>()
    val events = _events

    fun loadDetailsAsync() {
        viewModelScope.launch(dispatcher) {
            loadDetails()
        }
    }

    private suspend fun loadDetails() {
        // isLoading is raised before the suspending feed call and lowered after it returns. An
        // Empty result changes nothing else.
        _state.value = _state.value.copy(isLoading = true)
        // The first load always asks for page 1, whatever page the state holds.
        val state = getDiscoveryRelatedProductsFeedUseCase(
            args.domainName,
            args.domainType,
            args.id,
            1,
        )
        _state.value = _state.value.copy(isLoading = false)
        when (state) {
            DiscoveryState.Empty -> { }
            is DiscoveryState.Success -> {
                val items = state.items.map {
                    productMapper.map(it)
                }

                // New items come first, then an empty item, then the items already shown.
                _state.value = _state.value.copy(
                    isLoading = false,
                    discoveryItems = items + listOf(DiscoveryItem.EmptyItem) + _state.value.discoveryItems,
                    page = state.nextPage,
                    loadingDiscoveryDetails = false,
                )
            }
        }
    }

    /**
     * Unlike loadDetails, this is not launched on the injected dispatcher, so it runs in the
     * caller's coroutine context. Results are prepended without an EmptyItem. For example, with
     * [A, B] shown and page items [C], the list becomes [C, A, B] and page becomes nextPage.
     */
    suspend fun loadRelatedProductsPage(page: Int) {
        // Here `state` is still the public StateFlow property. From the next line on, a local of
        // the same name shadows it.
        _state.value = state.value.copy(isLoading = true)
        val state = getDiscoveryRelatedProductsFeedUseCase(
            args.domainName,
            args.domainType,
            args.id,
            page,
        )
        _state.value = _state.value.copy(isLoading = false)
        when (state) {
            DiscoveryState.Empty -> { }
            is DiscoveryState.Success -> {
                val items = state.items.map { productMapper.map(it) }

                _state.value = _state.value.copy(
                    isLoading = false,
                    discoveryItems = items + _state.value.discoveryItems,
                    page = state.nextPage,
                    loadingDiscoveryDetails = false,
                )
            }
        }
    }
}
