/*
 * Retrofit PUT endpoint updating the account profile; callers read only the status, not a body.
 */
package app.gender

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.PUT

internal interface GenderApi {

    @PUT("/rest_api/account/profile/")
    suspend fun updateProfile(
        @Body request: UpdateGenderRequestJson
    ): Response<Void>
}
