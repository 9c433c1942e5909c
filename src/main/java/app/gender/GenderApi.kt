package app.gender

import x10.a0_2
import z10.a_2
import z10.p_2

internal interface GenderApi {

    /**
     * Return type carries Void, so callers only check whether the call succeeded.
     */
    @p_2("/rest_api/account/profile/")
    suspend fun updateProfile(
        @a_2 request: UpdateGenderRequestJson
    ): a0_2<Void>
}
