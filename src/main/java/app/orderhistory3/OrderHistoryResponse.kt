/*
 * Holds one order-history entry: title, optional date and order hash.
 */
package app.orderhistory3

data class OrderHistoryResponse(
    val title: String,
    val date: String?,
    val orderHash: String
)
