package checkout6

import fx.d0_2
import sv.n_2
import x10.a0_2
import z10.a_2
import z10.f_2
import z10.o_2
import z10.t_2

/**
 * Both reads send the order id under the same key, checkout_order_id; createPurchase sends a whole
 * ConfirmPurchaseJson instead.
 */
interface CheckoutApi {

    @f_2("/rest_api/checkout/review/")
    suspend fun getCheckoutReview(
        @t_2("checkout_order_id") checkoutOrderId: String
    ) : a0_2<GetOrderDetailsResponseJson>

    @f_2("/rest_api/checkout/purchase/status/")
    suspend fun getPurchaseStatus(
        @t_2("checkout_order_id") checkoutOrderId: String
    ) : a0_2<d0_2>

    @o_2("/rest_api/checkout/purchase/")
    suspend fun createPurchase(
        @a_2 confirmPurchaseJson: ConfirmPurchaseJson
    ) : a0_2<n_2>
}
