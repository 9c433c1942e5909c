package app.feed2

import retrofit2.Response as a0_2
import retrofit2.http.Body as a_2
import retrofit2.http.DELETE as b_2
import retrofit2.http.POST as o_2
import retrofit2.http.Path as s

/**
 * Adds products to and removes products from a user's wish list
 */
interface UserProductsApi {

    /**
     * Removes a product from the given user's list; both slugs fill the path.
     */
    @b_2(value = "rest_api/users/{user_slug}/products/{product_slug}/")
    suspend fun deleteProduct(
        @s(value = "user_slug") userSlug: String,
        @s(value = "product_slug") productSlug: String
    ): a0_2<Any>

    /**
     * Adds a product; its slug is sent inside PinToWishListRequestJson, not the path.
     */
    @o_2(value = "rest_api/users/{user_slug}/products/")
    suspend fun addProduct(
        @s(value = "user_slug") userSlug: String,
        @a_2 request: PinToWishListRequestJson
    ): a0_2<Any>
}
