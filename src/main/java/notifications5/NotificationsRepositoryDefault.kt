/*
 * Calls the pop-up endpoint and converts each alert with AppHelpers.convertToEntity, then reports
 * the converted list, ParseError for a bad status or malformed JSON, or NetworkError for I/O
 * failures.
 */
package notifications5

import app.util.AppHelpers
import com.google.gson.JsonSyntaxException
import java.io.IOException

class NotificationsRepositoryDefault(
    private val notificationsApi: NotificationsApi
) : NotificationsRepository {

    override suspend fun getNotifications(): NotificationsResult {
        return try {
            val response = notificationsApi.fetchPopUps()
            // Any non-2xx status, such as 500, becomes ParseError rather than NetworkError.
            if (response.isSuccessful) {
                val notifications = response.body()!!.notifications.map {
                    AppHelpers.convertToEntity(
                        it
                    )
                }
                NotificationsResult.Success(notifications)
            } else {
                NotificationsResult.ParseError
            }
        } catch (e: IOException) {
            NotificationsResult.NetworkError
        } catch (e: JsonSyntaxException) {
            NotificationsResult.ParseError
        }
    }
}
