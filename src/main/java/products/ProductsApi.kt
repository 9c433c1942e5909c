package products

import app.wishlist2.PinToWishlistRequestJson
import retrofit2.Response as a0_2
import retrofit2.http.Body as a_2
import retrofit2.http.DELETE as b_2
import retrofit2.http.POST as o_2
import retrofit2.http.Path as s

/**
 * Both endpoints take the user slug as a path segment, and both return an untyped body.
 */
interface ProductsApi {
    @o_2("rest_api/users/{user_slug}/products/")
    suspend fun createProduct(
            @s("user_slug") slug: String,
            @a_2 pinToWishlistRequest: PinToWishlistRequestJson
    ): a0_2<Any>

    @b_2("rest_api/users/{user_slug}/products/{product_slug}/")
    suspend fun productBySlug(
            @s("user_slug") userSlug: String,
            @s("product_slug") productSlug: String
    ): a0_2<Any>
}
