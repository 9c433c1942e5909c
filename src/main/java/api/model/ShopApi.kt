/*
 * Retrofit service for reading and updating notification preferences, loading the product screen
 * and its buy options, and posting for related products. Each call suspends and returns a
 * Response, so an HTTP error code arrives as a Response to check, not as an exception.
 */
package api.model

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Stops Kotlin from emitting Map<String, Any> as a wildcard type, which Retrofit rejects when it
 * builds the method.
 */
@JvmSuppressWildcards
interface ShopApi {
    @GET("/rest_api/account/notifications/")
    suspend fun fetchNotifications(): Response<MarketingPreferencesResponseJson>

    @PUT("/rest_api/account/notifications/")
    suspend fun updateNotifications(@Body request: MarketingPushRequest): Response<Unit>

    @GET("rest_api/components/screens/product_screen/")
    suspend fun fetchProductScreen(
        @Query("country") country: String,
        @Query("gender") gender: String,
        @Query("product_slug") productSlug: String
    ): Response<ProductDetailsResponse>

    @GET("/rest_api/components/screens/product_screen/buy_options/")
    suspend fun fetchBuyOptions(
        @Query("country") country: String,
        @Query("gender") gender: String,
        @Query("product_id") productId: String,
        @Query("raw_size") rawSize: String?,
        @Query("size_tag") sizeTag: String?
    ): Response<BuyOptionsResponseJson>

    @POST("rest_api/components/screens/browse_by/lyst.commercial/product/{id}/related/")
    suspend fun fetchRelatedProducts(
        @Path("id") productId: String,
        @Body body: Map<String, Any>
    ): Response<RelatedProductsResponse>
}
