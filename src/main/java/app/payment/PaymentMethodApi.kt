package app.payment

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface PaymentMethodApi {
  /**
   * Both calls return Response, which the repository checks with isSuccessful before reading its body.
   */
  @GET("/rest_api/checkout/payment/")
  suspend fun getPaymentMethod(@Query("checkout_order_id") checkoutOrderId: String): Response<GetPaymentMethodJson>

  @POST("/rest_api/checkout/payment/add/")
  suspend fun addPayment(@Body addPaymentJson: AddPaymentJson): Response<AddPaymentApiResponse>
}
