/*
 * Declares the Retrofit checkout endpoints: two GET calls keyed by a checkout_order_id query and a
 * POST that sends a purchase confirmation body, each suspending and returning the raw Response so
 * callers can read the status code.
 */
package checkout6

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface CheckoutApi {

    @GET("/rest_api/checkout/review/")
    suspend fun getCheckoutReview(
        @Query("checkout_order_id") checkoutOrderId: String
    ) : Response<GetOrderDetailsResponseJson>

    /**
     * The body comes back undecoded, so parsing it is left to the caller.
     */
    @GET("/rest_api/checkout/purchase/status/")
    suspend fun getPurchaseStatus(
        @Query("checkout_order_id") checkoutOrderId: String
    ) : Response<ResponseBody>

    @POST("/rest_api/checkout/purchase/")
    suspend fun createPurchase(
        @Body confirmPurchaseJson: ConfirmPurchaseJson
    ) : Response<Unit>
}
