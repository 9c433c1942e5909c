package app.resetpassword

import x10.a0_2
import z10.c_2
import z10.e_2
import z10.p_2

interface ResetPasswordApi {

    @p_2("/rest_api/account/password-reset/")
    @e_2
    suspend fun requestPasswordReset(@c_2("email") email: String): a0_2<Void>
}
