package app.orderhistory.network

import app.orderhistory2.OrderHistoryRootJson
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface OrderHistoryApi {
    /**
     * One page of the signed-in user's orders; the reply's next_page is null on the last page.
     */
    @GET("/rest_api/account/orders/")
    suspend fun loadOrderHistoryPage(
        @Query("page") page: Int,
    ): Response<OrderHistoryRootJson>
}
