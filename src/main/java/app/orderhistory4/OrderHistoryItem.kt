/*
 * Holds one order history entry: its title, date and order hash as strings.
 */
package app.orderhistory4

data class OrderHistoryItem(
    val title: String,
    val date: String,
    val orderHash: String
)
