/*
 * Models order-history states: idle, loading, or loaded items with a nullable next page.
 */
package app.orderhistory3

sealed class OrderHistoryState {
    object Idle : OrderHistoryState()
    object Loading : OrderHistoryState()
    data class Success(
        val items: List<OrderHistoryResponse>,
        val nextPage: Int?
    ) : OrderHistoryState()
}
