package app.user3

import x10.a0_2
import z10.f_2

interface UserProfileApi {
    /**
     * UserDetailsRepositoryDefault catches IOException and JsonSyntaxException from this call.
     */
    @f_2("rest_api/account/profile/") suspend fun getUserProfile(): a0_2<UserProfileApiResponse>
}
