/*
 * Retrofit endpoint for a checkout order's purchase status, returning the raw response.
 */
package app.checkout.purchase

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface PurchaseStatusService {
    @GET("/rest_api/checkout/purchase/status/")
    suspend fun getPurchaseStatus(
        @Query("checkout_order_id") checkoutOrderId: String
    ): Response<GetPurchaseStateJson>
}
