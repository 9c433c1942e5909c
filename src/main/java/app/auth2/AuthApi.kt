/*
 * Declares the Retrofit calls that obtain credentials. Two form-encoded posts go to the same
 * OAuth2 token path: one sends a username and password, the other a refresh token, and grant_type
 * tells them apart. A third registers a guest by country. Each returns the raw Response so callers
 * can read the status code.
 */
package app.auth2

import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface AuthApi {
    @FormUrlEncoded
    @POST("rest_api/oauth2/token/")
    suspend fun login(
        @Field("client_id") clientId: String,
        @Field("client_secret") clientSecret: String,
        @Field("grant_type") grantType: String,
        @Field("username") username: String,
        @Field("password") password: String): Response<AuthResponseJson>

    @FormUrlEncoded
    @POST("rest_api/oauth2/token/")
    suspend fun refreshToken(
        @Field("client_id") clientId: String,
        @Field("client_secret") clientSecret: String,
        @Field("grant_type") grantType: String,
        @Field("refresh_token") refreshToken: String): Response<AuthResponseJson>

	@FormUrlEncoded
	@POST("rest_api/account/registration/guest/")
	suspend fun guestLogin(@Field("country") country: String): Response<GuestAuthResponseJson>
}
