package app.payment

import x10.a0_2
import z10.a_2
import z10.f_2
import z10.o_2
import z10.t_2

interface PaymentMethodApi {
  /**
   * Both calls return a0_2, which the repository checks with a() before reading b.
   */
  @f_2("/rest_api/checkout/payment/")
  suspend fun getPaymentMethod(@t_2("checkout_order_id") checkoutOrderId: String): a0_2<GetPaymentMethodJson>

  @o_2("/rest_api/checkout/payment/add/")
  suspend fun addPayment(@a_2 addPaymentJson: AddPaymentJson): a0_2<AddPaymentApiResponse>
}
