package orders.history

import app.orderhistory3.OrderHistoryState

/**
 * Source of one page of order history as an OrderHistoryState.
 */
interface OrderHistoryRepository {

    suspend fun getOrderHistoryItems(page: Int): OrderHistoryState
}
