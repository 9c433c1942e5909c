package wishlist.api

import app.wishlist.WishlistRelatedProductsResponseJson
import app.wishlist.WishlistResponseJson
import x10.Response
import z10.Body
import z10.GET
import z10.POST
import z10.Query

interface WishlistApi {

    /**
     * Keeps the JVM signature as Map<String, Object> rather than a wildcard type, so the body is
     * accepted as declared.
     */
    @JvmSuppressWildcards
    @POST("/rest_api/components/screens/my_lyst/wishlist/")
    suspend fun updateWishlist(@Body body: Map<String, Any>): Response<WishlistResponseJson>

    /**
     * page and page_size are sent unchecked, so callers own the paging bounds.
     */
    @GET("/rest_api/user/lists/lyst.content/wishlist/wishlist/related_products/")
    suspend fun getRelatedProducts(
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int,
    ): Response<WishlistRelatedProductsResponseJson>

}
