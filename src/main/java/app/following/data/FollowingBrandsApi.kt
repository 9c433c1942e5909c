/*
 * Retrofit endpoint that lists followed items of the given follows_type. It returns the raw
 * Response so that callers can check the HTTP status.
 */
package app.following.data

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface FollowingBrandsApi {
    @GET("/rest_api/components/follows/")
    suspend fun fetchFollowingBrands(@Query("follows_type") type: String): Response<FollowingBrandsWrapperApiResponse>
}
