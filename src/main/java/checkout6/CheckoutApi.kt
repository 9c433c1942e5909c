package checkout6

import okhttp3.ResponseBody as d0_2
import kotlin.Unit as n_2
import retrofit2.Response as a0_2
import retrofit2.http.Body as a_2
import retrofit2.http.GET as f_2
import retrofit2.http.POST as o_2
import retrofit2.http.Query as t_2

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
