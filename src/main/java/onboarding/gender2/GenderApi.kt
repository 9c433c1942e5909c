package onboarding.gender2

import retrofit2.Response
import retrofit2.http.Body as a_2
import retrofit2.http.PUT as p_2

/**
 * The Void response carries no body, so callers can only check the status.
 */
interface GenderApi {
    @p_2("/rest_api/account/profile/")
    suspend fun updateGender(@a_2 updateGenderRequestJson: UpdateGenderRequestJson): Response<Void>
}
