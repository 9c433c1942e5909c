/*
 * Turns the repository's order history state for one page into the result type callers see. Each
 * repository state maps to exactly one result: a non-empty success becomes a list of items plus
 * the next page, and an empty success becomes Empty.
 */
package account.orderhistory

import app.orderhistory3.OrderHistoryState
import mapping.OrderHistoryItemMapper
import orders.history.OrderHistoryRepository
import orderhistory.OrderHistoryItemResult
import orderhistory.OrderHistoryResult

class OrderHistoryItemsUseCaseDefault(
    private val repository: OrderHistoryRepository,
    private val mapper: OrderHistoryItemMapper,
) : OrderHistoryItemsUseCase {
    override suspend fun fetchItems(page: Int): OrderHistoryResult = when (val state = repository.getOrderHistoryItems(page)) {
        is OrderHistoryState.Success -> {
            if (state.items.isEmpty()) {
                OrderHistoryResult.Empty
            } else {
                // Keeps the title, date (empty when the order has none) and hash of each repository item.
                val items = state.items.map { OrderHistoryItemResult(it.title, it.date.orEmpty(), it.orderHash) }
                OrderHistoryResult.Success(items = items, nextPage = state.nextPage)
            }
        }
        OrderHistoryState.Loading -> OrderHistoryResult.Loading
        // An idle repository state reaches callers as Error.
        OrderHistoryState.Idle -> OrderHistoryResult.Error
    }
}
