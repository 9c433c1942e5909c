package notificationscount

import com.google.gson.JsonParseException
import java.io.IOException

/**
 * Counts the alerts the user has not seen yet. Null means the count could not be read (network
 * failure, an error status or a body that does not parse).
 */
class NotificationsCountSource(
    private val notificationsCountApi: NotificationsCountApi
) {
    suspend fun getUnseenCount(): Int? =
        try {
            val response = notificationsCountApi.fetchNotifications()
            val body = response.body()
            if (response.isSuccessful && body != null) {
                body.notifications.count { !it.seen }
            } else {
                null
            }
        } catch (e: IOException) {
            null
        } catch (e: JsonParseException) {
            null
        }
}
