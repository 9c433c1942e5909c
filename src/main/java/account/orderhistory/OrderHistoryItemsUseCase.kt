/*
 * Contract for loading one page of order history as a result.
 */
package account.orderhistory

import orderhistory.OrderHistoryResult

interface OrderHistoryItemsUseCase {
    suspend fun fetchItems(page: Int): OrderHistoryResult
}
