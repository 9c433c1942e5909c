/*
 * Retrofit endpoint for pop-up alerts, wrapped in Response so callers can check the HTTP status.
 */
package notifications5

import retrofit2.Response
import retrofit2.http.GET

interface NotificationsApi {
    @GET("/rest_api/alerts/pop_ups/")
    suspend fun fetchPopUps(): Response<NotificationsJson>
}
