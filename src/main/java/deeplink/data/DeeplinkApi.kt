/*
 * Retrofit endpoint that posts the origin URL as a form field and returns the raw response, error
 * statuses included.
 */
package deeplink.data

import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface DeeplinkApi {
    @FormUrlEncoded
    @POST("/rest_api/resolver/")
    suspend fun resolve(@Field("origin_url") originUrl: String): Response<ResolveDeeplinkResponseJson>
}
