/*
 * Loads one order-history page from OrderHistoryApi and converts it to an OrderHistoryState
 * through OrderHistoryMapper; only a successful response reaches the mapper.
 */
package orders.history

import app.orderhistory.mapper.OrderHistoryMapper
import app.orderhistory.network.OrderHistoryApi
import app.orderhistory3.OrderHistoryState
import com.google.gson.JsonSyntaxException
import java.io.IOException

class OrderHistoryRepositoryDefault(
    private val api: OrderHistoryApi,
    private val mapper: OrderHistoryMapper
): OrderHistoryRepository {

    override suspend fun getOrderHistoryItems(page: Int): OrderHistoryState {
        // A non-successful response or malformed JSON yields Loading and an IOException yields
        // Idle; other exceptions propagate to the caller.
        return try {
            val response = api.loadOrderHistoryPage(page)
            if (response.isSuccessful) {
                val page = response.body()!!
                mapper.map(page)

            } else {
                OrderHistoryState.Loading
            }

        } catch (e: IOException) {
            OrderHistoryState.Idle

        } catch (e : JsonSyntaxException) {
            OrderHistoryState.Loading
        }
    }
}
