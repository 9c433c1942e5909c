/*
 * Retrofit service for a user's product endpoints; both suspend calls fill the user and product
 * slugs into the path and hand back the raw Response with an untyped body.
 */
package api.products

import app.wishlist3.PinToWishListRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.POST
import retrofit2.http.Path

interface ProductApi {
    @DELETE("rest_api/users/{user_slug}/products/{product_slug}/")
    suspend fun getProduct(
        @Path("user_slug") userSlug: String?,
        @Path("product_slug") productSlug: String?
    ): Response<Any?>?

    @POST("rest_api/users/{user_slug}/products/")
    suspend fun pinToWishList(
        @Path("user_slug") userSlug: String?,
        @Body request: PinToWishListRequest
    ): Response<Any?>?
}
