package profile

import user.UserJson
import retrofit2.Response as a0_2
import retrofit2.http.GET as f_2

interface ProfileApi {

    /**
     * Suspending call, so callers must invoke it from a coroutine or another suspend function.
     */
    @f_2("/rest_api/account/profile/")
    suspend fun fetchProfile(): a0_2<UserJson>
}
