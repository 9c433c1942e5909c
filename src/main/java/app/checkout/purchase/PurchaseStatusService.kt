package app.checkout.purchase

import retrofit2.Response as a0_2
import retrofit2.http.GET as f_2
import retrofit2.http.Query as t_2

interface PurchaseStatusService {
    /**
     * The checkout order id is sent under the name checkout_order_id.
     */
    @f_2("/rest_api/checkout/purchase/status/")
    suspend fun getPurchaseStatus(
        @t_2("checkout_order_id") checkoutOrderId: String
    ): a0_2<GetPurchaseStateJson>
}
