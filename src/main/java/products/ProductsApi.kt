/*
 * Retrofit endpoints for adding a product under a user and deleting one by slug. Both return raw
 * responses.
 */
package products

import app.wishlist2.PinToWishlistRequestJson
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.POST
import retrofit2.http.Path

interface ProductsApi {
    @POST("rest_api/users/{user_slug}/products/")
    suspend fun createProduct(
            @Path("user_slug") slug: String,
            @Body pinToWishlistRequest: PinToWishlistRequestJson
    ): Response<Any>

    /**
     * Despite its name, this call issues a DELETE on the product path.
     */
    @DELETE("rest_api/users/{user_slug}/products/{product_slug}/")
    suspend fun productBySlug(
            @Path("user_slug") userSlug: String,
            @Path("product_slug") productSlug: String
    ): Response<Any>
}
