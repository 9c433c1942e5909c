package app.feed2

import retrofit2.Response as a0_2
import retrofit2.http.Body as a_2
import retrofit2.http.POST as o_2
import retrofit2.http.Path as s

interface FeedApi {

    @o_2("rest_api/components/feeds/{feed_type}/")
    suspend fun getFeed(
        @s("feed_type") feedType: String,
        @a_2 params: Map<String, @JvmSuppressWildcards Any?>
    ): a0_2<FeedApiResponse2>

    @o_2("rest_api/components/screens/browse_by/shopco.commercial/{feed_type}/")
    suspend fun getCommercialFeed(
        @s("feed_type") feedType: String,
        @a_2 params: Map<String, @JvmSuppressWildcards Any?>
    ): a0_2<FeedApiResponse2>

    @o_2("rest_api/components/screens/browse_by/shopco.commercial/{feed_type}/{slug}/")
    suspend fun getBrowseBySlugFeed(
        @s("feed_type") feedType: String,
        @s("slug") slug: String,
        @a_2 params: Map<String, @JvmSuppressWildcards Any?>
    ): a0_2<FeedApiResponse2>

    /**
     * Same URL shape as getBrowseBySlugFeed. Here the second segment is a discount value, not a
     * slug.
     */
    @o_2("rest_api/components/screens/browse_by/shopco.commercial/{feed_type}/{discount_value}/")
    suspend fun getDiscountFeed(
        @s("feed_type") feedType: String,
        @s("discount_value") discountValue: String,
        @a_2 params: Map<String, @JvmSuppressWildcards Any?>
    ): a0_2<FeedApiResponse2>

}
