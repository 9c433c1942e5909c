/*
 * Fetches the stored next page and appends its mapped items to the existing list. It uses the same
 * loading flag and error events as the first-page load.
 */
package app.orderhistory

import com.dalterel.account.orderHistory.master.view.viewmodel.OrderHistoryViewModel
import com.dalterel.lystapp.R
import orderhistory.OrderHistoryResult

suspend fun OrderHistoryViewModel.onNewPageRequested() {
    // A null page, as left by a success with no next page, stops paging before the loading flag is
    // set.
    val page = mutableState.value.page ?: return
    mutableState.value = mutableState.value.copy(isLoading = true)
    val nextPageResult = getOrderHistoryItems.fetchItems(
        page = page,
    )
    mutableState.value = mutableState.value.copy(isLoading = false)
    when (nextPageResult) {
        is OrderHistoryResult.Success -> {
            mutableState.value = mutableState.value.copy(
                page = nextPageResult.nextPage,
                items = mutableState.value.items +
                    with(orderHistoryItemMapper) { nextPageResult.toOrderHistoryItems() }
            )
        }
        OrderHistoryResult.Loading -> {
            mutableEvents.emit(OrderHistoryEvent.ShowSnackBarError(strings.getString(R.string.error_generic)))
        }
        OrderHistoryResult.Error -> {
            mutableEvents.emit(OrderHistoryEvent.ShowSnackBarError(strings.getString(R.string.error_no_internet)))
        }
        // Empty adds nothing and leaves page unchanged, unlike the first load, which shows the
        // empty state.
        OrderHistoryResult.Empty -> Unit
    }
}
