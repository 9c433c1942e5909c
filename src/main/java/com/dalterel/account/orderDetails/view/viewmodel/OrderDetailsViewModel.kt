package com.dalterel.account.orderDetails.view.viewmodel

import analytics.AnalyticsTracker
import app.analytics2.CompositeAnalyticsTracker
import androidx.lifecycle.ViewModel
import app.util.AppHelpers
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import app.util2.StringResolver
import orderdetailsdomain.GetOrderHistoryItemsUseCase
import orderdetailsui.OrderDetailsState

class OrderDetailsViewModel(
    private val ioDispatcher: CoroutineDispatcher,
    private val getOrderHistoryItems: GetOrderHistoryItemsUseCase,
    private val strings: StringResolver,
    private val dispatcher: AppHelpers,
    errorReporter: CompositeAnalyticsTracker

) : ViewModel() {

    /**
     * Holds the composite tracker through the AnalyticsTracker type, so only that interface's
     * members can be used here.
     */
    private val errorReporter: AnalyticsTracker = errorReporter


    /**
     * Starts not loading, with orderDetails null until details are put into the state.
     */
    private val _state = MutableStateFlow(
        OrderDetailsState(
            isLoading = false,
            orderDetails = null,
        )
    )
    val state = _state

    private val _events = MutableSharedFlow<Unit>()
    val events = _events
}
