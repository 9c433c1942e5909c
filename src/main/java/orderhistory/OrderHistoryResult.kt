/*
 * Order history load states; Success carries the items and an optional next page number.
 */
package orderhistory

sealed class OrderHistoryResult {
    data class Success(
        val items: List<OrderHistoryItemResult>,
        val nextPage: Int?,
    ) : OrderHistoryResult()

    object Error : OrderHistoryResult()
    object Empty : OrderHistoryResult()
    object Loading : OrderHistoryResult()
}
