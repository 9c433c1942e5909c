/*
 * Holds the state of a discovery details screen and turns UI calls into coroutines. Most public
 * methods launch on viewModelScope with the injected dispatcher and pass the view model itself to
 * package-level discovery helpers, which reach mutableState, mutableEvents and the dependencies
 * through it. The two related-products loaders call the feed use case with the domain name, type
 * and id from the navigation args. They append mapped items to modules and store the next page
 * number in the state. State goes out as a StateFlow and one-off events through a shared flow.
 */
package com.dalterel.home_tab.details.view.viewmodel

import analytics.RedesignAnalyticsTracker
import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import product.DiscoveryState
import discovery.DiscoveryDetailsEvent
import discovery.DiscoveryDetailsState
import discovery.chooseAnotherList
import discovery.createUglSuccess
import discovery.loadContent
import discovery.onFirstLaunchCoroutine
import discovery.onItemClickedCoroutine
import discovery.onPinLongClickedCoroutine
import discovery.onPinProductClickedCoroutine
import discovery.onRefreshCoroutine
import discovery.onUglAddToListClickedCoroutine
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

/**
 * Most dependencies are public, so the helpers that receive this view model can use them; only the
 * related-products feed use case is private, and only this class calls it.
 */
class DiscoveryDetailsViewModel(
    @JvmField val dispatcher: CoroutineDispatcher,
    val strings: StringResolver,
    val getDiscoveryDetails: GetDiscoveryDetailsUseCase,
    private val getDiscoveryRelatedProductsFeedUseCase: GetDiscoveryRelatedProductsFeedUseCase,
    val discoveryRepository: DiscoveryRepository,
    val productMapper: DiscoverProductMapper,
    savedStateHandle: SavedStateHandle,
    val pinToWishListUseCase: PinToWishListUseCase,
    val analyticsTracker: RedesignAnalyticsTracker,
) : ViewModel() {

    /**
     * Read once at construction; if the saved state has no entry under KEY_ARGS, the !! throws a
     * NullPointerException and the view model cannot be built.
     */
    val args =
        savedStateHandle.get<DiscoveryDetailsNavigator.DiscoveryDetailsArgs>("KEY_ARGS")!!

    /**
     * Starts on page 1 with no modules and loadingDiscoveryDetails true; the related-products
     * loaders set that flag to false only after a successful page.
     */
    val mutableState = MutableStateFlow(
        DiscoveryDetailsState(
            isLoading = false,
            emptyScreen = false,
            modules = listOf(),
            page = 1,
            loadingDiscoveryDetails = true,
        )
    )
    val state: StateFlow<DiscoveryDetailsState> = mutableState

    /**
     * Created with no replay and no buffer, so an emit suspends until current collectors take the
     * event, and an event emitted while nothing collects is lost.
     */
    val mutableEvents = MutableSharedFlow<DiscoveryDetailsEvent>()
    val events = mutableEvents

    // First launch and pull-to-refresh load the details page the state holds.
    fun refresh() {
        viewModelScope.launch(dispatcher) { loadContent(this@DiscoveryDetailsViewModel) }
    }

    fun onFirstLaunch() = onFirstLaunchCoroutine(this)

    fun onRefresh() = onRefreshCoroutine(this)

    fun loadNextPage() {
        // Qualified with the package name so that it calls the package-level loadNextPage with
        // this view model rather than this method.
        viewModelScope.launch(dispatcher) { discovery.loadNextPage(this@DiscoveryDetailsViewModel) }
    }

    // A list made from the save sheet: the bundle's missing values are passed on as "null".
    fun onUglCreated(result: Bundle) {
        viewModelScope.launch(dispatcher) {
            createUglSuccess(this@DiscoveryDetailsViewModel, result.getString("uglName").toString(),
                result.getString("productId").toString(), result.getString("image").toString())
        }
    }

    fun onItemClicked(item: DiscoveryItem) {
        viewModelScope.launch(dispatcher) { onItemClickedCoroutine(this@DiscoveryDetailsViewModel, item) }
    }

    fun onPinProductClicked(item: DiscoveryItem) {
        // The item comes before the view model here, unlike in onItemClickedCoroutine.
        viewModelScope.launch(dispatcher) { onPinProductClickedCoroutine(item, this@DiscoveryDetailsViewModel) }
    }

    fun onPinLongClicked(item: DiscoveryItem) {
        viewModelScope.launch(dispatcher) { onPinLongClickedCoroutine(item, this@DiscoveryDetailsViewModel) }
    }

    fun onUglAddToListClicked(productId: String, image: String) {
        viewModelScope.launch(dispatcher) { onUglAddToListClickedCoroutine(this@DiscoveryDetailsViewModel, productId, image) }
    }

    fun onChooseAnotherListClicked(productId: String, image: String) {
        viewModelScope.launch(dispatcher) { chooseAnotherList(this@DiscoveryDetailsViewModel, productId, image) }
    }

    /**
     * Runs the first related-products page load on the injected dispatcher without waiting for it.
     */
    fun loadDetailsAsync() {
        viewModelScope.launch(dispatcher) {
            loadFirstRelatedProductsPage()
        }
    }

    suspend fun loadFirstRelatedProductsPage() {
        // isLoading goes true before the request and goes back to false as soon as it returns,
        // whatever the result.
        mutableState.value = mutableState.value.copy(isLoading = true)
        val state = getDiscoveryRelatedProductsFeedUseCase(
            args.domainName,
            args.domainType,
            args.id,
            1,
        )
        mutableState.value = mutableState.value.copy(isLoading = false)
        when (state) {
            // An empty result changes neither modules nor page, and loadingDiscoveryDetails keeps
            // its current value.
            DiscoveryState.Empty -> { }
            is DiscoveryState.Success -> {
                // Example: with modules [A] and a page mapped to [C, D], modules becomes [A,
                // EmptyItem, C, D] and page takes state.nextPage.
                val items = state.items.map {
                    productMapper.map(it)
                }

                // The items already shown come first, then an empty item, then the new items.
                mutableState.value = mutableState.value.copy(
                    isLoading = false,
                    modules = mutableState.value.modules + listOf(DiscoveryItem.EmptyItem) + items,
                    page = state.nextPage,
                    loadingDiscoveryDetails = false,
                )
            }
        }
    }

    /**
     * Unlike loadDetails, this is not launched on the injected dispatcher, so it runs in the
     * caller's coroutine context. Results are appended without an EmptyItem. For example, with
     * [A, B] shown and page items [C], the list becomes [A, B, C] and page becomes nextPage.
     */
    suspend fun loadNextRelatedProductsPage(page: Int) {
        // state here is still the class property, because the local of the same name is declared
        // on the next line; both read mutableState.
        mutableState.value = state.value.copy(isLoading = true)
        val state = getDiscoveryRelatedProductsFeedUseCase(
            args.domainName,
            args.domainType,
            args.id,
            page,
        )
        mutableState.value = mutableState.value.copy(isLoading = false)
        when (state) {
            DiscoveryState.Empty -> { }
            is DiscoveryState.Success -> {
                val items = state.items.map { productMapper.map(it) }

                mutableState.value = mutableState.value.copy(
                    isLoading = false,
                    modules = mutableState.value.modules + items,
                    page = state.nextPage,
                    loadingDiscoveryDetails = false,
                )
            }
        }
    }
}
