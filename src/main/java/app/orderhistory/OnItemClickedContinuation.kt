/*
 * Opens an order's details by emitting its hash as a one-off event, then records the opening in
 * analytics.
 */
package app.orderhistory

import app.analytics.events.AnalyticsEvent
import app.orderhistory4.OrderHistoryItem
import com.dalterel.account.orderHistory.master.view.viewmodel.OrderHistoryViewModel

suspend fun OrderHistoryViewModel.onItemClicked(orderHistoryItem: OrderHistoryItem) {
    mutableEvents.emit(OrderHistoryEvent.OpenOrderDetails(orderHistoryItem.orderHash))
    errorReporter.track(AnalyticsEvent.OrderDetailsOpened)
}
