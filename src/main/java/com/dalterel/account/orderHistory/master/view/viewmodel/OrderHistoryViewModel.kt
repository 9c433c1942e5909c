/*
 * Drives a paged order history list: the first page, the next page when the list reaches its end,
 * a refresh, and opening an order. Each entry point hands off to an extension function imported
 * from app.orderhistory. The launched ones run on ioDispatcher inside viewModelScope, so they are
 * cancelled when the ViewModel is cleared.
 */
package com.dalterel.account.orderHistory.master.view.viewmodel

import app.analytics2.AnalyticsTracker
import app.analytics2.AnalyticsTracker as Tracker
import app.analytics2.CompositeAnalyticsTracker
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.util2.StringResolver
import account.orderhistory.OrderHistoryItemsUseCase
import app.orderhistory.OrderHistoryEvent
import app.orderhistory.OrderHistoryState
import app.orderhistory.loadFirstPage as loadFirstPageOf
import app.orderhistory.onItemClicked
import app.orderhistory.onNewPageRequested
import mapping.OrderHistoryItemMapper
import orderhistory.OrderHistoryAction

class OrderHistoryViewModel(
    ioDispatcher: CoroutineDispatcher,
    getOrderHistoryItems: OrderHistoryItemsUseCase,
    strings: StringResolver,
    tracker: Tracker,
    errorReporter: CompositeAnalyticsTracker,
    val orderHistoryItemMapper: OrderHistoryItemMapper,

) : ViewModel() {

    private val ioDispatcher = ioDispatcher
    val getOrderHistoryItems = getOrderHistoryItems
    val strings = strings
    private val tracker = tracker
    val errorReporter: AnalyticsTracker = errorReporter

    /**
     * Paging starts at page 1 with an empty list.
     */
    val mutableState = MutableStateFlow(
        OrderHistoryState(
            isLoading = false,
            page = 1,
            items = emptyList(),
            showEmptyState = false,
        )
    )
    val state = mutableState

    /**
     * With one extra buffer slot, an emit does not have to wait for a busy collector while that
     * slot is free.
     */
    val mutableEvents = MutableSharedFlow<OrderHistoryEvent>(extraBufferCapacity = 1)
    val events = mutableEvents

    suspend fun loadFirstPage() = loadFirstPageOf()

    /** The list reached its last row: the next page, if there is one. */
    fun loadMoreItems() {
        viewModelScope.launch(ioDispatcher) { onNewPageRequested() }
    }

    fun handleAction(action: OrderHistoryAction) {
        viewModelScope.launch(ioDispatcher) {
            when (action) {
                is OrderHistoryAction.OpenOrderDetailsClick ->
                    mutableState.value.items.firstOrNull { it.orderHash == action.orderHash }?.let { onItemClicked(it) }
                // Refresh reuses the first-page load, the same path as loadFirstPage, but it is
                // launched rather than suspending the caller.
                OrderHistoryAction.Refresh -> loadFirstPageOf()
            }
        }
    }
}
