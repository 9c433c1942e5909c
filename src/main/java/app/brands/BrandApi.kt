/*
 * Declares Retrofit suspend calls for recommended brand clusters, autosuggest search and following
 * a brand; each returns the raw Response, so callers check the status and body themselves.
 */
package app.brands

import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface BrandApi {
    /**
     * Retrofit leaves out a query parameter whose value is null, so these three filters are
     * optional.
     */
    @GET("/rest_api/recommended_brands_clusters/")
    suspend fun fetchRecommendedBrandClusters(
        @Query("country") country: String,
        @Query("gender") gender: String,
        @Query("designer_slug") designerSlug: String?,
        @Query("categories") categories: String?,
        @Query("show_more") showMore: Int?
    ): Response<GalleNoApiResponse>

    @GET("/rest_api/components/screens/autosuggest_screen/")
    suspend fun searchAutosuggest(
        @Query("search_term") searchTerm: String,
        @Query("pre_country") country: String,
        @Query("pre_gender") gender: String
    ): Response<SearchBrandsApiResponse>

    /**
     * The slug fills the {slug} path segment, and follow is sent as a form field in the body.
     */
    @FormUrlEncoded
    @PUT("rest_api/users/{slug}/follows/")
    suspend fun followBrand(
        @Path("slug") brandSlug: String,
        @Field("follow") followStatus: String
    ): Response<Unit>
}
