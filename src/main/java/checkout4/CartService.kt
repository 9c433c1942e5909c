package checkout4

import retrofit2.Response as a0_2
import retrofit2.http.Field as c_2
import retrofit2.http.FormUrlEncoded as e_2
import retrofit2.http.GET as f_2
import retrofit2.http.POST as o_2
import retrofit2.http.Path as s
import retrofit2.http.Query as t_2
import retrofit2.http.Url as y_2

interface CartService {

    /**
     * No fixed path is given here, so the target comes in through getInfoUrl.
     */
    @f_2
    suspend fun getCheckoutPayment(@y_2 getInfoUrl: String): a0_2<CheckoutApiPayment>

    /**
     * All three query values are non-null strings.
     */
    @f_2("/rest_api/components/screens/cart_screen/")
    suspend fun getCartScreen(
        @t_2("cart_uid") cartId: String,
        @t_2("country") country: String,
        @t_2("gender") gender: String
    ): a0_2<CartScreenApiData>

    /**
     * force and anonymous are sent as Int values, not Boolean.
     */
    @e_2
    @o_2("rest_api/cart/")
    suspend fun addToCart(
        @c_2("country") country: String,
        @c_2("force") force: Int,
        @c_2("anonymous") anonymousBoolAsInt: Int
    ): a0_2<CheckoutApiResponse>

    /**
     * The braces in the path name the same key as cartItemId's annotation, so renaming one means
     * renaming the other.
     */
    @e_2
    @o_2("rest_api/cart/{cartItemId}/items/")
    suspend fun addCartItem(
        @c_2("country") country: String,
        @c_2("size") size: String,
        @c_2("item_id") productId: Int,
        @s("cartItemId") cartItemId: String
    ): a0_2<CheckoutApiResponse>

    /**
     * Here the path key is cart_item_id, and it matches its own parameter annotation.
     */
    @o_2("rest_api/cart/{cart_item_id}/start_checkout/")
    suspend fun startCheckout(@s("cart_item_id") cartItemId: String): a0_2<CheckoutApiSessionResponse>
}
