package app.api

import app.orderdetails.OrderDetailsResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

interface OrderDetailsApi {
    /**
     * The details of one past order, by its order hash.
     */
    @GET("/rest_api/account/orders/{order_id}/")
    suspend fun fetchOrderDetails(
        @Path("order_id") orderId: String,
    ): Response<OrderDetailsResponse>
}
