/*
 * Gson root model holding the alert list read from the alerts key.
 */
package app.notifications4

import com.google.gson.annotations.SerializedName

data class NotificationsOverlayRootJson(
    @SerializedName("alerts") val notifications: List<NotificationsOverlayItemJson>
)
