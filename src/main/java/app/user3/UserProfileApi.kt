package app.user3

import retrofit2.Response as a0_2
import retrofit2.http.GET as f_2

interface UserProfileApi {
    /**
     * UserDetailsRepositoryDefault catches IOException and JsonSyntaxException from this call.
     */
    @f_2("rest_api/account/profile/") suspend fun getUserProfile(): a0_2<UserProfileApiResponse>
}
