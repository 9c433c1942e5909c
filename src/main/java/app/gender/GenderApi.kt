package app.gender

import retrofit2.Response as a0_2
import retrofit2.http.Body as a_2
import retrofit2.http.PUT as p_2

internal interface GenderApi {

    /**
     * Return type carries Void, so callers only check whether the call succeeded.
     */
    @p_2("/rest_api/account/profile/")
    suspend fun updateProfile(
        @a_2 request: UpdateGenderRequestJson
    ): a0_2<Void>
}
