/*
 * Retrofit endpoints for checkout shipping: fetch the stored address and poll its status by
 * checkout order id, or post a new address. Every call is a suspend function returning the raw
 * Response, so callers check the HTTP status and body themselves.
 */
package app.shipping

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface ShippingAddressApi {
    @GET("/rest_api/checkout/shipping/")
    suspend fun getShippingAddress(@Query("checkout_order_id") checkoutOrderId: String): Response<ShippingAddressResponseJson>

    /**
     * Unlike the other calls, this body type is ResponseBody rather than a JSON model.
     */
    @GET("/rest_api/checkout/shipping/status/")
    suspend fun getShippingStatus(@Query("checkout_order_id") checkoutOrderId: String): Response<ResponseBody>

    /**
     * The Unit body means only the status code and headers tell the caller the outcome.
     */
    @POST("/rest_api/checkout/shipping/add/")
    suspend fun postShippingAddress(@Body request: PostShippingAddressRequestJson): Response<Unit>
}
