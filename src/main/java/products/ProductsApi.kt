package products

import app.wishlist2.PinToWishlistRequest
import x10.a0_2
import z10.a_2
import z10.b_2
import z10.o_2
import z10.s

/**
 * Both endpoints take the user slug as a path segment, and both return an untyped body.
 */
interface ProductsApi {
    @o_2("rest_api/users/{user_slug}/products/")
    suspend fun createProduct(
            @s("user_slug") slug: String,
            @a_2 pinToWishlistRequest: PinToWishlistRequest
    ): a0_2<Any>

    @b_2("rest_api/users/{user_slug}/products/{product_slug}/")
    suspend fun productBySlug(
            @s("user_slug") userSlug: String,
            @s("product_slug") productSlug: String
    ): a0_2<Any>
}
