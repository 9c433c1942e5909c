package com.dalterel.home_tab.master.view.viewmodel

import app.analytics2.AnalyticsTracker
import app.analytics2.CompositeAnalyticsTracker
import androidx.lifecycle.ViewModel
import app.feed5.FeedItem
import app.hometab.usecase.HomeItemsUseCase
import app.hometab.viewmodel.HomeTabState
import hometabtracking.HomeTabAnalyticsTracker
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import result.ResultMapper
import app.util2.StringResolver
import gallerix.PinToWishListUseCase

class HomeTabViewModel(
    dispatcher: kotlinx.coroutines.CoroutineDispatcher,
    private val getHomeItems: HomeItemsUseCase,
    private val strings: StringResolver,
    private val resultMapper: ResultMapper,
    private val pinToWishListUseCase: PinToWishListUseCase,
    private val homeTabAnalyticsTracker: HomeTabAnalyticsTracker,
    analyticsTracker: CompositeAnalyticsTracker
): ViewModel() {
    private val dispatcher: kotlinx.coroutines.CoroutineDispatcher = dispatcher
    private val analyticsTracker: AnalyticsTracker = analyticsTracker

    /**
     * A StateFlow skips values equal to the current one, so re-emitting an unchanged state does
     * not notify collectors.
     */
    private val mutableItemsState = MutableStateFlow(HomeTabState(1, emptyList(), 3))
    val itemsState = mutableItemsState

    /**
     * With no replay, an event emitted while nothing is collecting is dropped. With collectors
     * present, emit suspends until each one has taken it.
     */
    private val eventsChannel = MutableSharedFlow<Any>()
    val events = eventsChannel

    // Swaps in the given item wherever an item with the same id is found.
    private fun replaceItem(items: List<FeedItem>, item: FeedItem): List<FeedItem> =
        items.map { if (it.id == item.id) item else it }
}
