/*
 * A Retrofit suspend call that fetches an order's outcome by checkout order id and returns the raw
 * Response.
 */
package order

import `in`.OrderJson
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface OrderOutcomeApi {
    @GET("/rest_api/checkout/purchase/outcome/")
    suspend fun getOrderOutcome(@Query("checkout_order_id") orderId: String): Response<OrderJson>
}
