/*
 * Retrofit endpoints for the wishlist: one posts a map body to update the wishlist, and one
 * fetches related products page by page.
 */
package wishlist.api

import app.wishlist.WishlistRelatedProductsResponseJson
import app.wishlist.WishlistResponseJson
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface WishlistApi {

    @JvmSuppressWildcards
    @POST("/rest_api/components/screens/my_lyst/wishlist/")
    suspend fun updateWishlist(@Body body: Map<String, Any>): Response<WishlistResponseJson>

    @GET("/rest_api/user/lists/lyst.content/wishlist/wishlist/related_products/")
    suspend fun getRelatedProducts(
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int,
    ): Response<WishlistRelatedProductsResponseJson>

}
