/*
 * Retrofit profile endpoint returning the raw Response so callers can check the HTTP status.
 */
package app.user4

import retrofit2.Response
import retrofit2.http.GET

interface UserApi {
    @GET("/rest_api/account/profile/")
    suspend fun getProfile(): Response<UserApiResponse>
}
