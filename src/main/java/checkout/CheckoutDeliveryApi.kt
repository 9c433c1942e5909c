/*
 * Retrofit endpoints to list a checkout order's delivery methods, submit the chosen one and read
 * its status; each suspend call returns the Response, leaving HTTP status checks to callers.
 */
package checkout

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import com.google.gson.annotations.SerializedName as b_2

interface CheckoutDeliveryApi {
    @GET("/rest_api/checkout/delivery/")
    suspend fun getDeliveryMethods(
        @Query("checkout_order_id") checkoutOrderId: String
    ): Response<GetDeliveryMethodResponseJson>

    @POST("/rest_api/checkout/delivery/submit/")
    suspend fun submitDeliveryMethod(@Body body: SubmitDeliveryMethodJson): Response<Unit>

    /**
     * The status body stays a raw ResponseBody, left for the caller to parse.
     */
    @GET("/rest_api/checkout/delivery/status/")
    suspend fun getDeliveryStatus(@Query("checkout_order_id") checkoutOrderId: String): Response<ResponseBody>

    data class SubmitDeliveryMethodJson(
        @b_2("checkout_order_id") val checkoutOrderId: String,
        @b_2("shipping_method_id") val deliveryMethodId: String,
    )
}
