/*
 * Declares the Retrofit GET call that returns the profile wrapped in a Response.
 */
package app.user3

import retrofit2.Response
import retrofit2.http.GET

interface UserProfileApi {
    @GET("rest_api/account/profile/") suspend fun getUserProfile(): Response<UserProfileApiResponse>
}
