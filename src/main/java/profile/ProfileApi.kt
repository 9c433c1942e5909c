/*
 * Retrofit service that fetches the account profile as a UserJson response.
 */
package profile

import user.UserJson
import retrofit2.Response
import retrofit2.http.GET

interface ProfileApi {

    @GET("/rest_api/account/profile/")
    suspend fun fetchProfile(): Response<UserJson>
}
