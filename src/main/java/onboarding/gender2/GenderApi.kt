/*
 * Retrofit endpoint that sends the gender update as a PUT to the account profile path.
 */
package onboarding.gender2

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.PUT

interface GenderApi {
    @PUT("/rest_api/account/profile/")
    suspend fun updateGender(@Body updateGenderRequestJson: UpdateGenderRequestJson): Response<Void>
}
