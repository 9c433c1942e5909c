/*
 * Retrofit service with one suspending POST that sends a checkout request body and returns the raw
 * response.
 */
package app.checkout3

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface CheckoutApi {
    @POST("rest_api/checkout/now/")
    suspend fun checkoutNow(@Body requestBody: CheckoutOrderIdRequestBody): Response<CheckoutOrderIdResponseJson>
}
