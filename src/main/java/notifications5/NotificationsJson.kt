/*
 * Response body root; Gson fills notifications from the alerts array.
 */
package notifications5

import com.google.gson.annotations.SerializedName

data class NotificationsJson(
    @SerializedName("alerts")
    val notifications: List<NotificationJson>
)
