/*
 * Retrofit endpoint posting the registration as form fields; returning Response keeps non-2xx
 * statuses and the error body readable rather than throwing, which the repository branches on.
 */
package signup2

import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

internal interface SignupApi {

    @FormUrlEncoded()
    @POST("rest_api/account/registration/")
    suspend fun register(
            @Field("username") username: String,
            @Field("email") email: String,
            @Field("password") password: String,
            @Field("client") client: String,
            @Field("country") country: String,
            @Field("gender") gender: Char,
            @Field("reason") reason: String,
    ): Response<CreateUserResponseJson>

}
