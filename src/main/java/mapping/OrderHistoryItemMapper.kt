package mapping

import app.orderhistory4.OrderHistoryItem
import orderhistory.OrderHistoryResult

/** Turns a loaded page of orders into the rows the order history list shows. */
class OrderHistoryItemMapper {
    fun OrderHistoryResult.Success.toOrderHistoryItems(): List<OrderHistoryItem> =
        items.map { OrderHistoryItem(it.title, it.date, it.orderHash) }
}
