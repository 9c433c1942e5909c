/*
 * Declares Retrofit suspend endpoints for the cart and checkout flow; each returns a raw Response,
 * so callers must check the status code and a body that may be null.
 */
package checkout4

import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

interface CartService {

    @GET
    suspend fun getCheckoutPayment(@Url getInfoUrl: String): Response<CheckoutApiPayment>

    /**
     * A path that starts with a slash resolves from the host root of the base URL, unlike the
     * relative paths below.
     */
    @GET("/rest_api/components/screens/cart_screen/")
    suspend fun getCartScreen(
        @Query("cart_uid") cartId: String,
        @Query("country") country: String,
        @Query("gender") gender: String
    ): Response<CartScreenApiData>

    @FormUrlEncoded
    @POST("rest_api/cart/")
    suspend fun addToCart(
        @Field("country") country: String,
        @Field("force") force: Int,
        @Field("anonymous") anonymousBoolAsInt: Int
    ): Response<CheckoutApiResponse>

    @FormUrlEncoded
    @POST("rest_api/cart/{cartItemId}/items/")
    suspend fun addCartItem(
        @Field("country") country: String,
        @Field("size") size: String,
        @Field("item_id") productId: Int,
        @Path("cartItemId") cartItemId: String
    ): Response<CheckoutApiResponse>

    @POST("rest_api/cart/{cart_item_id}/start_checkout/")
    suspend fun startCheckout(@Path("cart_item_id") cartItemId: String): Response<CheckoutApiSessionResponse>
}
