package com.dalterel.home_tab.master.view.viewmodel

import app.analytics2.AnalyticsTracker
import app.analytics2.CompositeAnalyticsTracker
import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.feed5.HomeItem
import app.feed5.FeedItem
import app.hometab.usecase.HomeItemsUseCase
import app.hometab.viewmodel.HomeTabSideEffect
import app.hometab.viewmodel.HomeTabState
import app.hometab.viewmodel.OnNewPageRequestedBlock
import app.hometab.viewmodel.OnPinLongClickedBlock
import app.hometab.viewmodel.OnPinProductClickedBlock
import app.hometab.viewmodel.OnSubItemClickedBlock
import app.hometab.viewmodel.OnUglAddToListClickedBlock
import app.hometab.viewmodel.chooseAnotherListClicked
import app.hometab.viewmodel.createUglSuccess
import app.hometab.viewmodel.itemClicked
import app.hometab.viewmodel.loadFirstPage
import app.tracking3.TrackingListener
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import result.ResultMapper
import app.util2.StringResolver
import gallerix.PinToWishListUseCase

class HomeTabViewModel(
    dispatcher: kotlinx.coroutines.CoroutineDispatcher,
    val getHomeItems: HomeItemsUseCase,
    val strings: StringResolver,
    val resultMapper: ResultMapper,
    val pinToWishListUseCase: PinToWishListUseCase,
    val homeTabAnalyticsTracker: TrackingListener,
    analyticsTracker: CompositeAnalyticsTracker
): ViewModel() {
    @JvmField
    val dispatcher: kotlinx.coroutines.CoroutineDispatcher = dispatcher
    val analyticsTracker: AnalyticsTracker = analyticsTracker

    /**
     * A StateFlow skips values equal to the current one, so re-emitting an unchanged state does
     * not notify collectors.
     */
    private val mutableItemsState = MutableStateFlow(HomeTabState(1, emptyList(), 3))
    @JvmField
    val itemsState = mutableItemsState

    /**
     * With no replay, an event emitted while nothing is collecting is dropped. With collectors
     * present, emit suspends until each one has taken it.
     */
    val eventsChannel = MutableSharedFlow<HomeTabSideEffect>()
    val events = eventsChannel

    // Swaps in the given item wherever an item with the same id is found.
    fun replaceItem(items: List<FeedItem>, item: FeedItem): List<FeedItem> =
        items.map { if (it.id == item.id) item else it }

    // Loads page 1; with refresh the UI is told first (see loadFirstPage).
    fun getHomeItems(refresh: Boolean) {
        viewModelScope.launch(dispatcher) { loadFirstPage(refresh) }
    }

    // Pull to refresh: the state shows the refresh spinner (2) before page 1 is loaded again.
    fun refresh() {
        itemsState.value = itemsState.value.copy(loadingState = 2)
        getHomeItems(true)
    }

    // A missing bundle value is passed on as the text "null", as the other result listeners do.
    fun onCreateUglSuccess(result: Bundle) {
        val uglName = result.getString("uglName").toString()
        val productId = result.getString("productId").toString()
        val image = result.getString("image").toString()
        viewModelScope.launch(dispatcher) { createUglSuccess(uglName, productId, image) }
    }

    // position is the item's 0-based index in the current list.
    fun onDiscoveryItemClick(item: HomeItem) {
        val position = itemsState.value.items.indexOf(item)
        viewModelScope.launch(dispatcher) { itemClicked(position, item, this@HomeTabViewModel) }
    }

    // The list's last row was bound: the next page, if any, is loaded and appended.
    fun onNewPageRequested() {
        viewModelScope.launch(dispatcher) { OnNewPageRequestedBlock(this@HomeTabViewModel).invoke() }
    }

    // A product in a section was tapped: its details open.
    fun onSubItemClicked(item: FeedItem) {
        viewModelScope.launch(dispatcher) { OnSubItemClickedBlock(item, this@HomeTabViewModel).invoke() }
    }

    fun onPinProductClicked(item: FeedItem) {
        viewModelScope.launch(dispatcher) { OnPinProductClickedBlock(item, this@HomeTabViewModel).invoke() }
    }

    fun onPinLongClicked(item: FeedItem) {
        viewModelScope.launch(dispatcher) { OnPinLongClickedBlock(item, this@HomeTabViewModel).invoke() }
    }

    fun onUglAddToListClicked(productId: String, image: String) {
        viewModelScope.launch(dispatcher) { OnUglAddToListClickedBlock(this@HomeTabViewModel, productId, image).invoke() }
    }

    fun onChooseAnotherListClicked(productId: String, image: String) {
        viewModelScope.launch(dispatcher) { chooseAnotherListClicked(productId, image) }
    }
}
