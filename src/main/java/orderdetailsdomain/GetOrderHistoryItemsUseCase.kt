package orderdetailsdomain

import app.orderdetails.OrderDetailsState
import app.orderdetails2.OrderDetailsRepository

/** One order of the user's history, in full, by its hash. */
class GetOrderHistoryItemsUseCase(private val repository: OrderDetailsRepository) {
    suspend operator fun invoke(orderHash: String): OrderDetailsState? = repository.getOrderDetails(orderHash)
}
