package app.shipping

import okhttp3.ResponseBody as d0_2
import retrofit2.Response as a0_2
import retrofit2.http.Body as a_2
import retrofit2.http.GET as f_2
import retrofit2.http.POST as o_2
import retrofit2.http.Query as t_2

interface ShippingAddressApi {
    @f_2("/rest_api/checkout/shipping/")
    suspend fun getShippingAddress(@t_2("checkout_order_id") checkoutOrderId: String): a0_2<ShippingAddressResponseJson>

    /**
     * Unlike the other calls, this body type is d0_2 rather than a JSON model.
     */
    @f_2("/rest_api/checkout/shipping/status/")
    suspend fun getShippingStatus(@t_2("checkout_order_id") checkoutOrderId: String): a0_2<d0_2>

    /**
     * No parsed payload is returned, because the body type is Unit.
     */
    @o_2("/rest_api/checkout/shipping/add/")
    suspend fun postShippingAddress(@a_2 request: PostShippingAddressRequestJson): a0_2<Unit>
}
