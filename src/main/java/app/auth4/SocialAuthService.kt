/*
 * Retrofit endpoints that send a Facebook access token or a Google ID token as form fields to log
 * in or register. Each call returns the raw Response, so callers check its status before reading
 * the body.
 */
package app.auth4

import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface SocialAuthService {
    @FormUrlEncoded
    @POST("rest_api/authentication/facebook/")
    suspend fun loginWithFacebook(@Field("access_token") accessToken: String): Response<SocialAuthAuthenticationJson>

    /**
     * Registration also sends a country and returns user JSON, while login returns only a key.
     */
    @FormUrlEncoded
    @POST("rest_api/account/registration/facebook/")
    suspend fun registerWithFacebook(@Field("access_token") accessToken: String, @Field("country") country: String): Response<UserApiJson>

    @FormUrlEncoded
    @POST("rest_api/authentication/google/")
    suspend fun loginWithGoogle(@Field("id_token") idToken: String): Response<SocialAuthAuthenticationJson>

    @FormUrlEncoded
    @POST("rest_api/account/registration/google/")
    suspend fun registerWithGoogle(@Field("id_token") idToken: String, @Field("country") country: String): Response<UserApiJson>
}
