package app.payment

import retrofit2.Response as a0_2
import retrofit2.http.Body as a_2
import retrofit2.http.GET as f_2
import retrofit2.http.POST as o_2
import retrofit2.http.Query as t_2

interface PaymentMethodApi {
  /**
   * Both calls return a0_2, which the repository checks with a() before reading b.
   */
  @f_2("/rest_api/checkout/payment/")
  suspend fun getPaymentMethod(@t_2("checkout_order_id") checkoutOrderId: String): a0_2<GetPaymentMethodJson>

  @o_2("/rest_api/checkout/payment/add/")
  suspend fun addPayment(@a_2 addPaymentJson: AddPaymentJson): a0_2<AddPaymentApiResponse>
}
