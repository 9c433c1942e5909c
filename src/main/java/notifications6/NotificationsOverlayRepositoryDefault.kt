/*
 * Fetches pop-ups through the API and maps their notifications to domain objects. It returns
 * Success with that list, or Empty on a non-successful response, an IOException or a
 * JsonSyntaxException.
 */
package notifications6

import com.google.gson.JsonSyntaxException
import home.alerts.PopUpsApi
import mappers.toDomain
import notifications.overlay2.NotificationsState
import java.io.IOException

class NotificationsOverlayRepositoryDefault(
    private val notificationsApi: PopUpsApi,
) : NotificationsOverlayRepository {
    override suspend fun getNotificationsOverlay(): NotificationsState =
        try {
            val response = notificationsApi.fetchPopUps()
            if (response.isSuccessful) {
                // The body must be present here: a null body throws NullPointerException, which
                // neither catch below handles.
                val popup = response.body()!!
                val notifications = popup.notifications.map { it.toDomain() }
                NotificationsState.Success(notifications)
            } else {
                NotificationsState.Empty
            }
        } catch (e: IOException) {
            NotificationsState.Empty
        } catch (ex: JsonSyntaxException) {
            NotificationsState.Empty
        }
}
