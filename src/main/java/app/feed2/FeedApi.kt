/*
 * Retrofit endpoints that POST feed requests. Each one suspends and returns the raw Response
 * wrapping FeedApiResponse2, so HTTP error statuses come back as a response rather than as an
 * exception.
 */
package app.feed2

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface FeedApi {

    /**
     * JvmSuppressWildcards keeps the body type as Map<String, Object> rather than a wildcard type,
     * which Retrofit rejects in parameter types.
     */
    @POST("rest_api/components/feeds/{feed_type}/")
    suspend fun getFeed(
        @Path("feed_type") feedType: String,
        @Body params: Map<String, @JvmSuppressWildcards Any?>
    ): Response<FeedApiResponse2>

    @POST("rest_api/components/screens/browse_by/shopco.commercial/{feed_type}/")
    suspend fun getCommercialFeed(
        @Path("feed_type") feedType: String,
        @Body params: Map<String, @JvmSuppressWildcards Any?>
    ): Response<FeedApiResponse2>

    @POST("rest_api/components/screens/browse_by/shopco.commercial/{feed_type}/{slug}/")
    suspend fun getBrowseBySlugFeed(
        @Path("feed_type") feedType: String,
        @Path("slug") slug: String,
        @Body params: Map<String, @JvmSuppressWildcards Any?>
    ): Response<FeedApiResponse2>

    /**
     * Has the same URL pattern as getBrowseBySlugFeed; only the value placed in the second segment
     * differs.
     */
    @POST("rest_api/components/screens/browse_by/shopco.commercial/{feed_type}/{discount_value}/")
    suspend fun getDiscountFeed(
        @Path("feed_type") feedType: String,
        @Path("discount_value") discountValue: String,
        @Body params: Map<String, @JvmSuppressWildcards Any?>
    ): Response<FeedApiResponse2>

}
