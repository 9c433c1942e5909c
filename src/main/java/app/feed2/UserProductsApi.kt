/*
 * Retrofit endpoints for a user's wish list, both under the user's slug.
 */
package app.feed2

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Adds products to and removes products from a user's wish list
 */
interface UserProductsApi {

    /**
     * Returns the raw Response, so callers check isSuccessful rather than catching HTTP errors.
     */
    @DELETE(value = "rest_api/users/{user_slug}/products/{product_slug}/")
    suspend fun deleteProduct(
        @Path(value = "user_slug") userSlug: String,
        @Path(value = "product_slug") productSlug: String
    ): Response<Any>

    /**
     * The product slug travels in the JSON body, not the path.
     */
    @POST(value = "rest_api/users/{user_slug}/products/")
    suspend fun addProduct(
        @Path(value = "user_slug") userSlug: String,
        @Body request: PinToWishListRequestJson
    ): Response<Any>
}
