/*
 * Fetches order details through the API and, on a successful response, turns the body into a state
 * with the mapper.
 */
package app.orderdetails2

import app.api.OrderDetailsApi
import app.orderdetails.OrderDetailsState
import com.google.gson.JsonSyntaxException
import java.io.IOException

class OrderDetailsRepositoryDefault
constructor(
    private val api: OrderDetailsApi,
    private val mapper: OrderDetailsStateMapper
) : OrderDetailsRepository {

    override suspend fun getOrderDetails(orderId: String): OrderDetailsState {
        return try {
            val response = api.fetchOrderDetails(orderId)
            if (response.isSuccessful) {
                mapper.map(response.body()!!)
            } else {
                OrderDetailsState.Loading
            }
        } catch (e: IOException) {
            OrderDetailsState.Error
        } catch (e: JsonSyntaxException) {
            OrderDetailsState.Loading
        }
    }
}
