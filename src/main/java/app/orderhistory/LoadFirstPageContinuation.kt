/*
 * Loads page one of the order history into the view model's state. It raises isLoading around the
 * fetch, then acts on the result: on success it replaces the items and stores the next page
 * number, on Empty it shows the empty state, and on any other result it emits a snackbar error
 * event.
 */
package app.orderhistory

import app.analytics.events.AnalyticsEvent
import com.dalterel.account.orderHistory.master.view.viewmodel.OrderHistoryViewModel
import com.dalterel.lystapp.R
import orderhistory.OrderHistoryResult

suspend fun OrderHistoryViewModel.loadFirstPage() {
    mutableState.value = mutableState.value.copy(isLoading = true)
    val firstPageResult = getOrderHistoryItems.fetchItems(
        page = 1,
    )
    mutableState.value = mutableState.value.copy(isLoading = false)
    when (firstPageResult) {
        is OrderHistoryResult.Success -> {
            errorReporter.track(AnalyticsEvent.OrderHistoryPageLoaded)
            // Items are replaced rather than appended, so a repeat call resets the list. The
            // stored page is what onNewPageRequested fetches next.
            mutableState.value = mutableState.value.copy(
                page = firstPageResult.nextPage,
                items = with(orderHistoryItemMapper) { firstPageResult.toOrderHistoryItems() },
            )
        }
        OrderHistoryResult.Loading -> {
            mutableEvents.emit(OrderHistoryEvent.ShowSnackBarError(strings.getString(R.string.error_generic)))
        }
        OrderHistoryResult.Error -> {
            mutableEvents.emit(OrderHistoryEvent.ShowSnackBarError(strings.getString(R.string.error_no_internet)))
        }
        OrderHistoryResult.Empty -> {
            mutableState.value = mutableState.value.copy(showEmptyState = true)
        }
    }
}
