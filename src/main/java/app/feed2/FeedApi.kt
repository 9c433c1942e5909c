package app.feed2

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path as s

interface FeedApi {

    @POST("rest_api/components/feeds/{feed_type}/")
    suspend fun getFeed(
        @s("feed_type") feedType: String,
        @Body params: Map<String, @JvmSuppressWildcards Any?>
    ): Response<FeedApiResponse2>

    @POST("rest_api/components/screens/browse_by/shopco.commercial/{feed_type}/")
    suspend fun getCommercialFeed(
        @s("feed_type") feedType: String,
        @Body params: Map<String, @JvmSuppressWildcards Any?>
    ): Response<FeedApiResponse2>

    @POST("rest_api/components/screens/browse_by/shopco.commercial/{feed_type}/{slug}/")
    suspend fun getBrowseBySlugFeed(
        @s("feed_type") feedType: String,
        @s("slug") slug: String,
        @Body params: Map<String, @JvmSuppressWildcards Any?>
    ): Response<FeedApiResponse2>

    /**
     * Same URL shape as getBrowseBySlugFeed. Here the second segment is a discount value, not a
     * slug.
     */
    @POST("rest_api/components/screens/browse_by/shopco.commercial/{feed_type}/{discount_value}/")
    suspend fun getDiscountFeed(
        @s("feed_type") feedType: String,
        @s("discount_value") discountValue: String,
        @Body params: Map<String, @JvmSuppressWildcards Any?>
    ): Response<FeedApiResponse2>

}
