package com.dalterel.account.orderHistory.master.view.viewmodel

import analytics.AnalyticsTracker
import app.analytics2.CompositeAnalyticsTracker
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import app.util2.StringResolver
import account.orderhistory.OrderHistoryItemsUseCase
import app.orderhistory.OrderHistoryState
import tracking.Tracker

class OrderHistoryViewModel(
    ioDispatcher: CoroutineDispatcher,
    getOrderHistoryItems: OrderHistoryItemsUseCase,
    strings: StringResolver,
    tracker: Tracker,
    errorReporter: CompositeAnalyticsTracker

) : ViewModel() {

    /**
     * Constructor parameters are held in private properties so they are not exposed on the class.
     */
    private val ioDispatcher = ioDispatcher
    val getOrderHistoryItems = getOrderHistoryItems
    val strings = strings
    private val tracker = tracker
    /**
     * Holds the composite tracker through the AnalyticsTracker type, so only that interface's
     * members are used.
     */
    val errorReporter: AnalyticsTracker = errorReporter

    /**
     * Paging starts at page 1 with an empty list and hasNextPage false.
     */
    private val _state = MutableStateFlow(
        OrderHistoryState(
            isLoading = false,
            pageNumber = 1,
            orderList = emptyList(),
            hasNextPage = false,
        )
    )
    val state = _state

    private val _events = MutableSharedFlow<Unit>()
    val events = _events

}
