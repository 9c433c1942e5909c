/*
 * Retrofit interface with three suspend calls: an autosuggest search by term, country and gender;
 * recommended brand clusters filtered by country and gender plus optional designer, categories and
 * show-more values; and a form-encoded PUT that sends a follow value for a slug.
 */
package addbrand.data

import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface BrandApiService {
    @GET("/rest_api/components/screens/autosuggest_screen/")
    suspend fun searchAutosuggest(
        @Query("search_term") query: String,
        @Query("pre_country") country: String,
        @Query("pre_gender") gender: String,
    ): Response<SearchBrandsApiResponse>

    @GET("rest_api/recommended_brands_clusters/")
    suspend fun getGalleNoClusters(
        @Query("country") country: String,
        @Query("gender") gender: String,
        @Query("designer_slug") designerSlug: String?,
        @Query("categories") levelOneSlugs: String?,
        @Query("show_more") showMore: Int?,
    ): Response<BrandsApiResponse>

    @FormUrlEncoded
    @PUT("rest_api/users/{slug}/follows/")
    suspend fun followBrand(
        @Path("slug") slug: String,
        @Field("follow") follow: String,
    ): Response<Unit>
}
