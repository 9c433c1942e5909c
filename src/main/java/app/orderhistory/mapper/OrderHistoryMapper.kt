package app.orderhistory.mapper

import app.orderhistory2.OrderHistoryRootJson
import app.orderhistory3.OrderHistoryResponse
import app.orderhistory3.OrderHistoryState

/** One page of the order history API as the repository hands it on: its orders and the next page. */
class OrderHistoryMapper {
    fun map(page: OrderHistoryRootJson): OrderHistoryState =
        OrderHistoryState.Success(page.items.map { OrderHistoryResponse(it.title, it.date, it.orderHash) }, page.nextPage)
}
