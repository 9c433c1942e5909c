/*
 * Immutable screen state, updated through copy; page holds the next page to fetch, and is null
 * when there is none.
 */
package app.orderhistory

import app.orderhistory4.OrderHistoryItem

data class OrderHistoryState(
    val isLoading: Boolean,
    val page: Int?,
    val items: List<OrderHistoryItem>,
    val showEmptyState: Boolean,
)
