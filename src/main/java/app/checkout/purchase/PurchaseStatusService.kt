package app.checkout.purchase

import x10.a0_2
import z10.f_2
import z10.t_2

interface PurchaseStatusService {
    /**
     * The checkout order id is sent under the name checkout_order_id.
     */
    @f_2("/rest_api/checkout/purchase/status/")
    suspend fun getPurchaseStatus(
        @t_2("checkout_order_id") checkoutOrderId: String
    ): a0_2<GetPurchaseStateJson>
}
