/*
 * Loads one order's details off the main thread, turns them into screen text, and reports links
 * that could not be opened. loadOrderDetails sets isLoading, calls the use case on ioDispatcher
 * and clears isLoading. It then either puts the mapped details into state or emits a snackbar
 * event. openUrl logs the failure and emits a dialog event. The screen reads state and collects
 * events.
 */
package com.dalterel.account.orderDetails.view.viewmodel

import app.analytics2.AnalyticsTracker
import app.analytics2.CompositeAnalyticsTracker
import androidx.lifecycle.ViewModel
import app.logging.LogRegistry
import app.orderdetails.OrderDetailsResponse
import app.orderdetails.OrderDetailsState as OrderDetailsResult
import app.util.AppHelpers
import com.dalterel.account.mainAccount.view.OpenLinkException
import com.dalterel.lystapp.R
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import app.util2.StringResolver
import orderdetails.OrderDetailsEvent
import orderdetails.OrderDetailsUi
import orderdetailsdomain.GetOrderHistoryItemsUseCase
import orderdetails.OrderDetailsState

class OrderDetailsViewModel(
    private val ioDispatcher: CoroutineDispatcher,
    private val getOrderHistoryItems: GetOrderHistoryItemsUseCase,
    private val strings: StringResolver,
    private val dispatcher: AppHelpers,
    errorReporter: CompositeAnalyticsTracker

) : ViewModel() {

    private val errorReporter: AnalyticsTracker = errorReporter


    /**
     * Starts not loading, with details null until details are put into the state.
     */
    private val _state = MutableStateFlow(
        OrderDetailsState(
            isLoading = false,
            details = null,
        )
    )
    val state = _state

    /**
     * The one extra buffer slot lets openUrl's non-suspending tryEmit hand over an event while a
     * collector is still busy with the previous one. If that slot is taken, tryEmit returns false
     * and the dialog is not shown.
     */
    private val _events = MutableSharedFlow<OrderDetailsEvent>(extraBufferCapacity = 1)
    val events = _events

    /** Loads the order with [orderHash]; without it, a message says why. */
    suspend fun loadOrderDetails(orderHash: String) {
        _state.value = _state.value.copy(isLoading = true)
        // The suspending caller supplies the scope. Only the use case call moves to ioDispatcher;
        // the state updates happen back on the caller's context.
        val result = withContext(ioDispatcher) { getOrderHistoryItems(orderHash) }
        // isLoading is cleared before the result is checked, so the indicator stops whichever
        // branch runs.
        _state.value = _state.value.copy(isLoading = false)
        when (result) {
            is OrderDetailsResult.Success -> _state.value = _state.value.copy(details = result.orderDetails.toUi())
            // Error gets the no-internet message, and any other non-Success result gets the
            // generic one. On failure details keep their previous value, which is null on the
            // first load.
            OrderDetailsResult.Error -> _events.emit(OrderDetailsEvent.ShowSnackbar(strings.getString(R.string.error_no_internet)))
            else -> _events.emit(OrderDetailsEvent.ShowSnackbar(strings.getString(R.string.error_generic)))
        }
    }

    /** A link that the app's web view can't show: the failure is logged and a dialog says so. */
    fun openUrl(url: String) {
        LogRegistry.Logger.error("OrderDetails", OpenLinkException(url))
        _events.tryEmit(
            OrderDetailsEvent.ShowDialog(
                strings.getString(R.string.open_link_failed_title),
                strings.getString(R.string.open_link_failed_description),
                strings.getString(R.string.open_link_failed_positive_button),
            )
        )
    }

    /**
     * statusId 1 and 2 map to placed and shipped with the in-progress colour, 3 to delivered with
     * the done colour, and 4 to cancelled with its own colour. Any other id gives null status text
     * but still the in-progress colour. The order number is the hash upper-cased, so "ab12" is
     * formatted as "AB12". The other fields are copied unchanged.
     */
    private fun OrderDetailsResponse.toUi(): OrderDetailsUi {
        val (status, colour) = when (statusId) {
            1 -> R.string.order_status_placed to R.color.order_status_in_progress
            2 -> R.string.order_status_shipped to R.color.order_status_in_progress
            3 -> R.string.order_status_delivered to R.color.order_status_done
            4 -> R.string.order_status_cancelled to R.color.order_status_cancelled
            else -> null to R.color.order_status_in_progress
        }
        return OrderDetailsUi(
            orderNumber = strings.format(R.string.order_details_number, orderHash.uppercase()),
            statusText = status?.let { strings.getString(it) },
            statusTextColorRes = colour,
            statusDescription = statusDescription,
            shippingAddress = shippingAddress,
            billingAddress = billingAddress,
            subTotal = subTotal,
            promotion = promotion,
            lystPromotion = lystPromotion,
            shipping = shipping,
            tax = tax,
            total = total,
            items = items,
        )
    }
}
