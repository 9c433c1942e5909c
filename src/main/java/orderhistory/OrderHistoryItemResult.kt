/*
 * One order history row: title, date and order hash, all as strings.
 */
package orderhistory

data class OrderHistoryItemResult(
    val title: String,
    val date: String,
    val orderHash: String,
)
