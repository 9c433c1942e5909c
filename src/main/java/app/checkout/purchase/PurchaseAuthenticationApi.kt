package app.checkout.purchase

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/** The purchase's state as the authentication screen polls it, over the checkout's purchase status endpoint. */
interface PurchaseAuthenticationApi {
    @GET("/rest_api/checkout/purchase/status/")
    suspend fun getPurchaseState(@Query("checkout_order_id") checkoutOrderId: String): Response<GetPurchaseStateJson>
}
