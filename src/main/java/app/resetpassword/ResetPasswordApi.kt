/*
 * Retrofit endpoint that sends the email as a form-encoded PUT to request a password reset,
 * returning only status and error body.
 */
package app.resetpassword

import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.PUT

interface ResetPasswordApi {

    @PUT("/rest_api/account/password-reset/")
    @FormUrlEncoded
    suspend fun requestPasswordReset(@Field("email") email: String): Response<Void>
}
