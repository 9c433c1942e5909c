package notificationscount

import notifications5.NotificationsJson
import retrofit2.Response
import retrofit2.http.GET

/**
 * The count is read from the same alerts endpoint as the notifications list.
 */
interface NotificationsCountApi {
    @GET("/rest_api/alerts/pop_ups/")
    suspend fun fetchNotifications(): Response<NotificationsJson>
}
