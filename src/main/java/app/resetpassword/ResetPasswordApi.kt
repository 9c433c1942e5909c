package app.resetpassword

import retrofit2.Response as a0_2
import retrofit2.http.Field as c_2
import retrofit2.http.FormUrlEncoded as e_2
import retrofit2.http.PUT as p_2

interface ResetPasswordApi {

    @p_2("/rest_api/account/password-reset/")
    @e_2
    suspend fun requestPasswordReset(@c_2("email") email: String): a0_2<Void>
}
